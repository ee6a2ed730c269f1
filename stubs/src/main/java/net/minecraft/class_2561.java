// Stand-in for Minecraft's Text: a literal or a translation key, shown with the en_us.json value.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String content;
    private final boolean translatable;
    private class_124 formatting;

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                Map<?, ?> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
                entries.forEach((key, value) -> LANGUAGE.put((String) key, (String) value));
            }
        }
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(content, content) : content;
    }

    int color(int color) {
        return formatting == null ? color : formatting.color;
    }
}
