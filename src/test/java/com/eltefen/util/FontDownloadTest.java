package com.eltefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltefen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * Runs the font download against an HTTPS MockWebServer and checks both that the font is used and
 * the fallback when there is no network.
 */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTest {

    /** The font server's stand-in: https://fonts.example/ (stubs/hosts) with a certificate the JVM trusts. */
    private static MockWebServer fontServer(byte[] body) throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("fonts.example").build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("fonts", certificate.certificate());
        File trustFile = File.createTempFile("font-trust", ".p12");
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "changeit".toCharArray());
        }
        // These properties only take effect if the JVM's default SSL context has not been created
        // yet in this process.
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        MockWebServer server = new MockWebServer();
        // false serves HTTPS directly rather than acting as a tunnelling proxy.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        // Port 443 so that an https URL without a port reaches this server.
        server.start(443);
        return server;
    }

    @Test
    public void startWithANetworkDownloadsTheFontThatTheAppThenUses() throws Exception {
        // The bundled font is padded with zero bytes to 13532 * 1024 = 13,856,768 bytes; the
        // length check below shows the whole body was saved.
        byte[] font = Arrays.copyOf(Files.readAllBytes(new File("src/main/assets/fonts/Robot.ttf").toPath()), 13532 * 1024);
        MockWebServer server = fontServer(font);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent started = shadowOf(main).getNextStartedService();
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());

            // Runs the work on the test thread, so the file and the flag exist before the
            // assertions.
            Robolectric.buildService(DownloadService.class, started).create().get().onHandleIntent(started);

            assertEquals("/fsapps/fonts/JNNFont.ttf", server.takeRequest().getPath());
            File saved = new File(main.getApplicationInfo().dataDir, "JNNFont.ttf");
            assertEquals(font.length, saved.length());
            assertTrue(new PreferenceStore(main).getBoolean("font_download", false));
            assertTrue(shadowOf(AppUtils.getCustomTypeface(main)).getFontDescription().getFamilyName().endsWith("JNNFont.ttf"));

            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(shadowOf(main).getNextStartedService());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void withoutANetworkNothingIsFetched() {
        Context context = RuntimeEnvironment.getApplication();
        // Every network is marked disconnected, so no service starts and the typeface falls back
        // to UrduFont.ttf.
        for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedService());
        assertTrue(shadowOf(AppUtils.getCustomTypeface(main)).getFontDescription().getFamilyName().endsWith("UrduFont.ttf"));
    }
}
