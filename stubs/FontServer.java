/*
 * Stand-in for the font server (https://fonts.example/), which can't be had here. It serves
 * GET /fsapps/fonts/JNNFont.ttf over HTTPS with its own certificate. The body is a font of this
 * machine (DejaVuSans.ttf, or the file given) padded with zero bytes to 13532 KB, the size that
 * AppUtils accepts for the downloaded font. Body, key and certificate are made at start, in target/.
 *
 *   java stubs/FontServer.java [port] [font file]      (port 443 by default; needs root)
 *
 * stubs/hosts points fonts.example at this machine; the client JVM must trust the certificate:
 *   -Djavax.net.ssl.trustStore=target/font-trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
 */

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FontServer {

    static final int FONT_SIZE = 13532 * 1024;
    static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        File font = new File(args.length > 1 ? args[1] : "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        byte[] body = Arrays.copyOf(Files.readAllBytes(font.toPath()), FONT_SIZE);

        new File("target").mkdirs();
        File keyStore = new File("target/font-server.p12");
        File trustStore = new File("target/font-trust.p12");
        File cert = new File("target/font-server.crt");
        for (File f : new File[]{keyStore, trustStore, cert}) {
            f.delete();
        }
        keytool("-genkeypair", "-alias", "fonts", "-keyalg", "RSA", "-validity", "30",
                "-dname", "CN=fonts.example", "-ext", "SAN=dns:fonts.example",
                "-keystore", keyStore.getPath(), "-storepass", PASSWORD);
        keytool("-exportcert", "-alias", "fonts", "-keystore", keyStore.getPath(),
                "-storepass", PASSWORD, "-rfc", "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "fonts", "-file", cert.getPath(),
                "-keystore", trustStore.getPath(), "-storepass", PASSWORD);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/fsapps/fonts/JNNFont.ttf");
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (found ? 200 : 404));
            exchange.getResponseHeaders().set("Content-Type", found ? "font/ttf" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("Font server on port " + port + "; trust store " + trustStore.getPath());
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + output);
        }
    }
}
