/*
 * Builds a fixed catalog of speech language codes in two parallel structures: a list of
 * LanguageEntry objects, each pairing a code with an English name, and an array of native display
 * names. Neither structure refers to the other, so the pairing rests entirely on position: the
 * element at index i of displayNames names the same language as entries.get(i). The static block
 * runs once, when the class is initialized, and fills the list before any caller can read it. Any
 * change to one structure must be made at the same position in the other.
 */
package com.eltefen.dictationtext.language;

import java.util.ArrayList;

/**
 * Speech language codes with their English names, plus the native display
 * names listed in the same order.
 */
public class LanguageCatalog {

    /**
     * Must stay declared above the static block that fills it, because static initializers run in
     * textual order; a block placed above this line could not reference the list at all, since
     * Java rejects it as an illegal forward reference. Being final only fixes the reference.
     * Removing, inserting or reordering elements at runtime shifts every later index and pairs
     * entries with the wrong displayNames element.
     */
    public static final ArrayList<LanguageEntry> entries = new ArrayList<>();

    static {
        // Each add appends, so an entry's index is its position in this block, counting from zero.
        // This first entry is index 0 and pairs with displayNames[0], "Afrikaans (Suid-Afrika)".
        entries.add(new LanguageEntry("af-ZA", "Afrikaans (South Africa)"));
        entries.add(new LanguageEntry("am-ET", "Amharic (Ethiopia)"));
        entries.add(new LanguageEntry("hy-AM", "Armenian (Armenia)"));
        entries.add(new LanguageEntry("az-AZ", "Azerbaijani (Azerbaijan)"));
        entries.add(new LanguageEntry("id-ID", "Indonesian (Indonesia)"));
        entries.add(new LanguageEntry("ms-MY", "Malay (Malaysia)"));
        entries.add(new LanguageEntry("bn-BD", "Bengali (Bangladesh)"));
        entries.add(new LanguageEntry("bn-IN", "Bengali (India)"));
        entries.add(new LanguageEntry("ca-ES", "Catalan (Spain)"));
        entries.add(new LanguageEntry("cs-CZ", "Czech (Czech Republic)"));
        entries.add(new LanguageEntry("da-DK", "Danish (Denmark)"));
        entries.add(new LanguageEntry("de-DE", "German (Germany)"));
        // The thirteen English region entries run from here through en-US, and displayNames holds
        // thirteen English names in the same order.
        entries.add(new LanguageEntry("en-AU", "English (Australia)"));
        entries.add(new LanguageEntry("en-CA", "English (Canada)"));
        entries.add(new LanguageEntry("en-GH", "English (Ghana)"));
        // Index 15, counted from af-ZA at index 0, so it pairs with displayNames[15], "English
        // (Great Britain)". The English name here and the display name differ in wording, so the
        // two strings cannot be matched against each other; only the index links them.
        entries.add(new LanguageEntry("en-GB", "English (United Kingdom)"));
        entries.add(new LanguageEntry("en-IN", "English (India)"));
        entries.add(new LanguageEntry("en-IE", "English (Ireland)"));
        entries.add(new LanguageEntry("en-KE", "English (Kenya)"));
        entries.add(new LanguageEntry("en-NZ", "English (New Zealand)"));
        entries.add(new LanguageEntry("en-NG", "English (Nigeria)"));
        entries.add(new LanguageEntry("en-PH", "English (Philippines)"));
        entries.add(new LanguageEntry("en-ZA", "English (South Africa)"));
        entries.add(new LanguageEntry("en-TZ", "English (Tanzania)"));
        entries.add(new LanguageEntry("en-US", "English (United States)"));
        // The twenty Spanish region entries keep their own order, not alphabetical by code. For
        // example, es-ES comes between es-SV and es-US. displayNames lists its Español names in
        // the same sequence, so any reordering here must be mirrored there.
        entries.add(new LanguageEntry("es-AR", "Spanish (Argentina)"));
        entries.add(new LanguageEntry("es-BO", "Spanish (Bolivia)"));
        entries.add(new LanguageEntry("es-CL", "Spanish (Chile)"));
        entries.add(new LanguageEntry("es-CO", "Spanish (Colombia)"));
        entries.add(new LanguageEntry("es-CR", "Spanish (Costa Rica)"));
        entries.add(new LanguageEntry("es-EC", "Spanish (Ecuador)"));
        entries.add(new LanguageEntry("es-SV", "Spanish (El Salvador)"));
        entries.add(new LanguageEntry("es-ES", "Spanish (Spain)"));
        entries.add(new LanguageEntry("es-US", "Spanish (United States)"));
        entries.add(new LanguageEntry("es-GT", "Spanish (Guatemala)"));
        entries.add(new LanguageEntry("es-HN", "Spanish (Honduras)"));
        entries.add(new LanguageEntry("es-MX", "Spanish (Mexico)"));
        entries.add(new LanguageEntry("es-NI", "Spanish (Nicaragua)"));
        entries.add(new LanguageEntry("es-PA", "Spanish (Panama)"));
        entries.add(new LanguageEntry("es-PY", "Spanish (Paraguay)"));
        entries.add(new LanguageEntry("es-PE", "Spanish (Peru)"));
        entries.add(new LanguageEntry("es-PR", "Spanish (Puerto Rico)"));
        entries.add(new LanguageEntry("es-DO", "Spanish (Dominican Republic)"));
        entries.add(new LanguageEntry("es-UY", "Spanish (Uruguay)"));
        entries.add(new LanguageEntry("es-VE", "Spanish (Venezuela)"));
        entries.add(new LanguageEntry("eu-ES", "Basque (Spain)"));
        // Codes do not all take a two-letter-language, two-letter-region form. This one has a
        // three-letter language subtag, and the Chinese entries at the end carry a script subtag
        // as a middle part. Code that splits a code on its hyphen cannot rely on getting exactly
        // two parts.
        entries.add(new LanguageEntry("fil-PH", "Filipino (Philippines)"));
        entries.add(new LanguageEntry("fr-CA", "French (Canada)"));
        entries.add(new LanguageEntry("fr-FR", "French (France)"));
        entries.add(new LanguageEntry("gl-ES", "Galician (Spain)"));
        entries.add(new LanguageEntry("ka-GE", "Georgian (Georgia)"));
        entries.add(new LanguageEntry("gu-IN", "Gujarati (India)"));
        entries.add(new LanguageEntry("hr-HR", "Croatian (Croatia)"));
        // Sits between Croatian and Icelandic rather than near the end of the list, and its
        // display name "IsiZulu (Ningizimu Afrika)" sits at the same position. Moving the line
        // alone would shift both neighbours out of alignment.
        entries.add(new LanguageEntry("zu-ZA", "Zulu (South Africa)"));
        entries.add(new LanguageEntry("is-IS", "Icelandic (Iceland)"));
        entries.add(new LanguageEntry("it-IT", "Italian (Italy)"));
        entries.add(new LanguageEntry("jv-ID", "Javanese (Indonesia)"));
        entries.add(new LanguageEntry("kn-IN", "Kannada (India)"));
        entries.add(new LanguageEntry("km-KH", "Khmer (Cambodia)"));
        entries.add(new LanguageEntry("lo-LA", "Lao (Laos)"));
        entries.add(new LanguageEntry("lv-LV", "Latvian (Latvia)"));
        entries.add(new LanguageEntry("lt-LT", "Lithuanian (Lithuania)"));
        entries.add(new LanguageEntry("hu-HU", "Hungarian (Hungary)"));
        entries.add(new LanguageEntry("ml-IN", "Malayalam (India)"));
        entries.add(new LanguageEntry("mr-IN", "Marathi (India)"));
        entries.add(new LanguageEntry("nl-NL", "Dutch (Netherlands)"));
        entries.add(new LanguageEntry("ne-NP", "Nepali (Nepal)"));
        // Like many displayNames literals, this name contains non-ASCII characters written
        // directly in the source. They come out as intended only if the compiler reads the file in
        // the encoding it was saved in.
        entries.add(new LanguageEntry("nb-NO", "Norwegian Bokmål (Norway)"));
        entries.add(new LanguageEntry("pl-PL", "Polish (Poland)"));
        entries.add(new LanguageEntry("pt-BR", "Portuguese (Brazil)"));
        entries.add(new LanguageEntry("pt-PT", "Portuguese (Portugal)"));
        entries.add(new LanguageEntry("ro-RO", "Romanian (Romania)"));
        entries.add(new LanguageEntry("si-LK", "Sinhala (Sri Lanka)"));
        entries.add(new LanguageEntry("sk-SK", "Slovak (Slovakia)"));
        entries.add(new LanguageEntry("sl-SI", "Slovenian (Slovenia)"));
        entries.add(new LanguageEntry("su-ID", "Sundanese (Indonesia)"));
        // Several languages appear under more than one region code: Swahili here twice, Tamil four
        // times just below, and Bengali, Portuguese and Urdu twice each. A lookup by language
        // subtag alone can match several entries, and only the full code tells them apart.
        entries.add(new LanguageEntry("sw-TZ", "Swahili (Tanzania)"));
        entries.add(new LanguageEntry("sw-KE", "Swahili (Kenya)"));
        entries.add(new LanguageEntry("fi-FI", "Finnish (Finland)"));
        entries.add(new LanguageEntry("sv-SE", "Swedish (Sweden)"));
        entries.add(new LanguageEntry("ta-IN", "Tamil (India)"));
        entries.add(new LanguageEntry("ta-SG", "Tamil (Singapore)"));
        entries.add(new LanguageEntry("ta-LK", "Tamil (Sri Lanka)"));
        entries.add(new LanguageEntry("ta-MY", "Tamil (Malaysia)"));
        entries.add(new LanguageEntry("te-IN", "Telugu (India)"));
        entries.add(new LanguageEntry("vi-VN", "Vietnamese (Vietnam)"));
        entries.add(new LanguageEntry("tr-TR", "Turkish (Turkey)"));
        entries.add(new LanguageEntry("ur-PK", "Urdu (Pakistan)"));
        entries.add(new LanguageEntry("ur-IN", "Urdu (India)"));
        entries.add(new LanguageEntry("el-GR", "Greek (Greece)"));
        entries.add(new LanguageEntry("bg-BG", "Bulgarian (Bulgaria)"));
        entries.add(new LanguageEntry("ru-RU", "Russian (Russia)"));
        entries.add(new LanguageEntry("sr-RS", "Serbian (Serbia)"));
        entries.add(new LanguageEntry("uk-UA", "Ukrainian (Ukraine)"));
        // The fourteen Arabic region entries, from ar-JO through ar-EG, are paired one-for-one
        // with the fourteen Arabic-script names in displayNames, in exactly this order.
        entries.add(new LanguageEntry("ar-JO", "Arabic (Jordan)"));
        entries.add(new LanguageEntry("ar-AE", "Arabic (United Arab Emirates)"));
        entries.add(new LanguageEntry("ar-BH", "Arabic (Bahrain)"));
        entries.add(new LanguageEntry("ar-DZ", "Arabic (Algeria)"));
        entries.add(new LanguageEntry("ar-SA", "Arabic (Saudi Arabia)"));
        entries.add(new LanguageEntry("ar-IQ", "Arabic (Iraq)"));
        entries.add(new LanguageEntry("ar-KW", "Arabic (Kuwait)"));
        entries.add(new LanguageEntry("ar-MA", "Arabic (Morocco)"));
        entries.add(new LanguageEntry("ar-TN", "Arabic (Tunisia)"));
        entries.add(new LanguageEntry("ar-OM", "Arabic (Oman)"));
        entries.add(new LanguageEntry("ar-PS", "Arabic (State of Palestine)"));
        entries.add(new LanguageEntry("ar-QA", "Arabic (Qatar)"));
        entries.add(new LanguageEntry("ar-LB", "Arabic (Lebanon)"));
        entries.add(new LanguageEntry("ar-EG", "Arabic (Egypt)"));
        entries.add(new LanguageEntry("fa-IR", "Persian (Iran)"));
        entries.add(new LanguageEntry("hi-IN", "Hindi (India)"));
        entries.add(new LanguageEntry("th-TH", "Thai (Thailand)"));
        entries.add(new LanguageEntry("ko-KR", "Korean (South Korea)"));
        // Carries a script subtag between language and region. The catalog also holds two cmn
        // codes that differ only in script and region (cmn-Hans-HK and cmn-Hans-CN), so matching
        // on the language part alone cannot pick between the Mandarin entries.
        entries.add(new LanguageEntry("cmn-Hant-TW", "Chinese, Mandarin (Traditional, Taiwan)"));
        entries.add(new LanguageEntry("yue-Hant-HK", "Chinese, Cantonese (Traditional, Hong Kong)"));
        // The paired display name, "日本語（日本）", uses full-width parentheses with no space before
        // them, unlike every other element of displayNames. Code that splits display names on " ("
        // would not find a region part in this one.
        entries.add(new LanguageEntry("ja-JP", "Japanese (Japan)"));
        entries.add(new LanguageEntry("cmn-Hans-HK", "Chinese, Mandarin (Simplified, Hong Kong)"));
        // Last entry, at index 116. It pairs with the last element of displayNames, "普通话 (中国大陆)",
        // so both structures hold the same number of elements; adding to one without the other
        // breaks that equality and the index pairing.
        entries.add(new LanguageEntry("cmn-Hans-CN", "Chinese, Mandarin (Simplified, China)"));
    }

    public static final String[] displayNames = new String[] {
            "Afrikaans (Suid-Afrika)",
            "አማርኛ (ኢትዮጵያ)",
            "Հայ (Հայաստան)",
            "Azərbaycan (Azərbaycan)",
            "Bahasa Indonesia (Indonesia)",
            "Bahasa Melayu (Malaysia)",
            "বাংলা (বাংলাদেশ)",
            "বাংলা (ভারত)",
            "Català (Espanya)",
            "Čeština (Česká republika)",
            "Dansk (Danmark)",
            "Deutsch (Deutschland)",
            "English (Australia)",
            "English (Canada)",
            "English (Ghana)",
            "English (Great Britain)",
            "English (India)",
            "English (Ireland)",
            "English (Kenya)",
            "English (New Zealand)",
            "English (Nigeria)",
            "English (Philippines)",
            "English (South Africa)",
            "English (Tanzania)",
            "English (United States)",
            "Español (Argentina)",
            "Español (Bolivia)",
            "Español (Chile)",
            "Español (Colombia)",
            "Español (Costa Rica)",
            "Español (Ecuador)",
            "Español (El Salvador)",
            "Español (España)",
            "Español (Estados Unidos)",
            "Español (Guatemala)",
            "Español (Honduras)",
            "Español (México)",
            "Español (Nicaragua)",
            "Español (Panamá)",
            "Español (Paraguay)",
            "Español (Perú)",
            "Español (Puerto Rico)",
            "Español (República Dominicana)",
            "Español (Uruguay)",
            "Español (Venezuela)",
            "Euskara (Espainia)",
            "Filipino (Pilipinas)",
            "Français (Canada)",
            "Français (France)",
            "Galego (España)",
            "ქართული (საქართველო)",
            "ગુજરાતી (ભારત)",
            "Hrvatski (Hrvatska)",
            "IsiZulu (Ningizimu Afrika)",
            "Íslenska (Ísland)",
            "Italiano (Italia)",
            "Jawa (Indonesia)",
            "ಕನ್ನಡ (ಭಾರತ)",
            "ភាសាខ្មែរ (កម្ពុជា)",
            "ລາວ (ລາວ)",
            "Latviešu (latviešu)",
            "Lietuvių (Lietuva)",
            "Magyar (Magyarország)",
            "മലയാളം (ഇന്ത്യ)",
            "मराठी (भारत)",
            "Nederlands (Nederland)",
            "नेपाली (नेपाल)",
            "Norsk bokmål (Norge)",
            "Polski (Polska)",
            "Português (Brasil)",
            "Português (Portugal)",
            "Română (România)",
            "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd (\u0dc1\u0dca\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0)",
            "Slovenčina (Slovensko)",
            "Slovenščina (Slovenija)",
            "Urang (Indonesia)",
            "Swahili (Tanzania)",
            "Swahili (Kenya)",
            "Suomi (Suomi)",
            "Svenska (Sverige)",
            "தமிழ் (இந்தியா)",
            "தமிழ் (சிங்கப்பூர்)",
            "தமிழ் (இலங்கை)",
            "தமிழ் (மலேசியா)",
            "తెలుగు (భారతదేశం)",
            "Tiếng Việt (Việt Nam)",
            "Türkçe (Türkiye)",
            "اردو (پاکستان)",
            "اردو (بھارت)",
            "Ελληνικά (Ελλάδα)",
            "Български (България)",
            "Русский (Россия)",
            "Српски (Србија)",
            "Українська (Україна)",
            "العربية (الأردن)",
            "العربية (الإمارات)",
            "العربية (البحرين)",
            "العربية (الجزائر)",
            "العربية (السعودية)",
            "العربية (العراق)",
            "العربية (الكويت)",
            "العربية (المغرب)",
            "العربية (تونس)",
            "العربية (عُمان)",
            "العربية (فلسطين)",
            "العربية (قطر)",
            "العربية (لبنان)",
            "العربية (مصر)",
            "فارسی (ایران)",
            "हिन्दी (भारत)",
            "ไทย (ประเทศไทย)",
            "한국어 (대한민국)",
            "國語 (台灣)",
            "廣東話 (香港)",
            "日本語（日本）",
            "普通話 (香港)",
            "普通话 (中国大陆)",
    };
}
