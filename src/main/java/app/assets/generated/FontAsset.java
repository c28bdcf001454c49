/*
 * Generates a BitmapFont at runtime from a TrueType file picked among the fonts in a folder.
 * Callers start from BUILDER.create(name, fontsDir), may set a font type or options, then build.
 * The constructor derives a file stem from the name and immediately resolves one .ttf file by font
 * type and the default locale's language. load() renders the font with FreeTypeFontGenerator using
 * the shared parameter, configure() applies its texture filters, and dispose() frees it; getFont()
 * works only after load().
 */
package app.assets.generated;

import app.assets.resolvers.InternalResolverProvider;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Generates {@link BitmapFont} asset.
 *
 * @see BitmapFont
 * @see GeneratedAsset
 */
final public class FontAsset extends GeneratedAsset<BitmapFont> {
    /**
     * Shared entry point; create validates fontsDir before any FontAsset is built.
     */
    public static final FontAsset.FontAssetBuilder BUILDER;

    /**
     * Stays null until load() runs, which is what getFont checks.
     */
    private BitmapFont font;
    private final String fontsDir;
    private final FileHandleResolver resolver;
    private final FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    private final String fileStem;
    /**
     * Full path of the resolved .ttf file, fontsDir plus the file name, fixed at construction.
     */
    private final String fontFile;

    /**
     * Keeps the files whose names contain name, ignoring case; an empty name keeps every file.
     */
    private List<FileHandle> filterFiles(List<? extends FileHandle> files, CharSequence name) {
        List<FileHandle> filtered = new ArrayList<>();
        Iterator<? extends FileHandle> iterator = files.iterator();

        while (iterator.hasNext()) {
            FileHandle file = iterator.next();
            String fileName = file.name();
            if (StringsKt.contains(fileName, name, true)) {
                filtered.add(file);
            }
        }

        return filtered;
    }

    private List<FileHandle> listTtfFiles() {
        // Lists through InternalResolverProvider's resolver, while load() opens the chosen file
        // through the configured resolver.
        FileHandle[] files = InternalResolverProvider.getResolver().resolve(this.fontsDir).list(new FilenameFilter() {
            @Override
            public final boolean accept(File dir, String name) {
                // Case-insensitive, so a stem of roboto accepts Roboto-Bold_en.TTF.
                return StringsKt.startsWith(name, fileStem, true) && StringsKt.endsWith(name, ".ttf", true);
            }
        });
        return ArraysKt.toList(files);
    }

    private FileHandle findFontFile(final List<? extends FileHandle> files, FontAsset.FontType fontType) {
        class ModifierLookup extends Lambda<FileHandle> implements Function1<String, FileHandle> {
            @Override
            public final FileHandle invoke(String fontModifier) {
                return kotlin.collections.CollectionsKt.firstOrNull(filterFiles(files, fontModifier));
            }

            ModifierLookup() {
                super(1);
            }
        }

        ModifierLookup lookup = new ModifierLookup();
        String modifier = fontType.getModifier();
        // First tries names containing stem + modifier + .ttf, so BOLD with stem roboto looks for
        // roboto-bold.ttf.
        FileHandle file = lookup.invoke(fileStem + modifier + ".ttf");
        // Falls back to any name containing the modifier alone; DEFAULT has an empty modifier, so
        // it looks for -regular instead.
        return file == null ? lookup.invoke(
                modifier.length() == 0 ? FontAsset.FontType.REGULAR.getModifier() : modifier) :
                file;
    }

    private FileHandle findByModifier(List<? extends FileHandle> files, FontAsset.FontType fontType, Locale locale) {
        // With DEFAULT the modifier is empty, so every file passes the first filter and this
        // returns the same result as findByLanguage.
        return this.findByLanguage(this.filterFiles(files, fontType.getModifier()), locale);
    }

    private FileHandle findByLanguage(List<? extends FileHandle> files, Locale locale) {
        // The language tag is prefixed with an underscore, so English picks names containing _en,
        // such as roboto-bold_en.ttf.
        return kotlin.collections.CollectionsKt.firstOrNull(this.filterFiles(files, "_" + locale.getLanguage()));
    }

    // Prefers a font matching both type and language, then language, then type, then any font in the folder.
    private final String resolveFontFile(FontAsset.FontType fontType) {
        FirstNonNull firstNonNull = FirstNonNull.INSTANCE;
        List<FileHandle> ttfFiles = this.listTtfFiles();
        Locale locale = Locale.getDefault();
        // All four lookups are evaluated before any is chosen; the nested calls keep the leftmost
        // non-null result.
        FileHandle file = firstNonNull.invoke(firstNonNull.invoke(firstNonNull.invoke(this.findByModifier(ttfFiles, fontType, locale), findByLanguage(ttfFiles, locale)), findFontFile(ttfFiles, fontType)), kotlin.collections.CollectionsKt.first(ttfFiles));
        if (file == null) {
            // sneakyThrow throws on its own; the outer throw only lets the method end without a
            // return value.
            throw FontAsset.<RuntimeException>sneakyThrow(new Exception("There is no fonts in " + this.fontsDir + " folder"));
        }
        return fontsDir + file.name();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    @Override
    public void load() {
        if (!this.loaded) {
            // Loaded through the configured resolver, or the internal one when the config left it
            // null.
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(this.resolver.resolve(this.fontFile));
            this.font = generator.generateFont(this.parameter);
            this.loaded = true;
            // The generator is freed right after use; the generated font keeps its own texture.
            generator.dispose();
        }

    }

    @Override
    public void configure() {
        // Skipped before load(), and each step is null-checked, because the font may have no
        // region or texture.
        if (this.loaded) {
            BitmapFont font = this.font;
            if (font != null) {
                TextureRegion region = font.getRegion();
                if (region != null) {
                    GLTexture texture = region.getTexture();
                    if (texture != null) {
                        texture.setFilter(this.parameter.minFilter, this.parameter.magFilter);
                    }
                }
            }
        }

    }

    @Override
    public void dispose() {
        // Clearing loaded lets a later load() generate a fresh font.
        if (this.loaded) {
            this.loaded = false;
            BitmapFont font = this.font;
            if (font != null) {
                font.dispose();
            }
        }

    }

    public BitmapFont getFont() {
        BitmapFont font = this.font;
        if (font == null) {
            throw new IllegalStateException("You must call load() method before call get()");
        } else {
            return font;
        }
    }

    /**
     * This is the same parameter object the config built, so changes made here affect later load()
     * calls.
     */
    public final FreeTypeFontGenerator.FreeTypeFontParameter getParameter() {
        return this.parameter;
    }

    private FontAsset(FontAsset.FontAssetConfig config) {
        super(config.getName(), BitmapFont.class);
        this.fontsDir = config.getFontsDir();
        FileHandleResolver resolver = config.getResolver();
        if (resolver == null) {
            resolver = InternalResolverProvider.getResolver();
        }
        this.resolver = resolver;
        // Shared with the config rather than copied, so options applied by FontAssetOptions.build
        // are seen here.
        this.parameter = config.getParameter();
        // fileStem is computed from path with fontsDir and ".ttf" passed to StringsKt.replace. listTtfFiles
        // and findFontFile match file names against it.
        this.fileStem = StringsKt.replace(StringsKt.replace(this.path, this.fontsDir, "", false), ".ttf", "", false);
        // Resolved once here, so fonts added to the folder later are not considered by this
        // instance.
        this.fontFile = this.resolveFontFile(config.getFontType());
    }

    static {
        BUILDER = new FontAsset.FontAssetBuilder();
    }

    public static final class FontAssetBuilder {

        public final FontAsset.FontAssetConfig create(String name, String fontsDir) {
            return new FontAssetConfig(name, fontsDir);
        }

        private FontAssetBuilder() {
        }
    }

    public static final class FontAssetConfig {

        public FontAssetConfig(String name, String fontsDir) {
            super();
            this.name = name;
            this.fontsDir = fontsDir;
            // Rejects fontsDir unless StringsKt.last gives '/'. resolveFontFile appends file names to
            // fontsDir directly.
            if (StringsKt.last(this.fontsDir) != '/') {
                throw new IllegalArgumentException("fontsDir should ends with \'/\'");
            } else {
                this.parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
                // DEFAULT has an empty modifier, so resolution relies on language, the -regular
                // fallback or the first file found.
                this.fontType = FontAsset.FontType.DEFAULT;
            }
        }

        public final FontAsset build() {
            return new FontAsset(this);
        }

        public final FileHandleResolver getResolver() {
            return this.resolver;
        }

        public final FontAsset.FontType getFontType() {
            return this.fontType;
        }

        public final FontAsset.FontAssetConfig setFontType(FontAsset.FontType fontType) {
            this.fontType = fontType;
            return this;
        }

        public final FontAsset.FontAssetConfig.FontAssetOptions options() {
            return new FontAsset.FontAssetConfig.FontAssetOptions();
        }

        public final String getFontsDir() {
            return this.fontsDir;
        }

        public final String getName() {
            return this.name;
        }

        public final FreeTypeFontGenerator.FreeTypeFontParameter getParameter() {
            return this.parameter;
        }

        private FileHandleResolver resolver;
        private FontAsset.FontType fontType;

        private final String fontsDir;

        private final String name;

        private final FreeTypeFontGenerator.FreeTypeFontParameter parameter;

        public final class FontAssetOptions {

            public final FontAsset build() {
                // Overwrites size and both filters on every build, so defaults of 48 and Linear
                // apply unless changed.
                FontAssetConfig.this.getParameter().size = this.size;
                FontAssetConfig.this.getParameter().magFilter = this.magFilter;
                FontAssetConfig.this.getParameter().minFilter = this.minFilter;
                return FontAssetConfig.this.build();
            }

            public final FontAsset.FontAssetConfig.FontAssetOptions addCharacters(String chars, boolean clearDefault) {
                FreeTypeFontGenerator.FreeTypeFontParameter parameter;
                // Null or empty input leaves the character set unchanged.
                if (chars != null && chars.length() != 0) {
                    parameter = FontAssetConfig.this.getParameter();
                    // With clearDefault false the characters are appended to the current set; with
                    // true they replace it.
                    parameter.characters = !clearDefault ? parameter.characters + chars : chars;
                }

                return this;
            }

            public final FontAsset.FontAssetConfig.FontAssetOptions setMinMagFilter(Texture.TextureFilter minMagFilter) {
                this.setFilters(minMagFilter, minMagFilter);
                return this;
            }

            public final FontAsset.FontAssetConfig.FontAssetOptions setFilters(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
                this.minFilter = minFilter;
                this.magFilter = magFilter;
                return this;
            }

            public final FontAsset.FontAssetConfig.FontAssetOptions setSize(int size) {
                this.size = size;
                return this;
            }

            private int size;

            private Texture.TextureFilter minFilter;

            private Texture.TextureFilter magFilter;

            public FontAssetOptions() {
                this.size = 48;
                this.minFilter = Texture.TextureFilter.Linear;
                this.magFilter = this.minFilter;
            }
        }
    }

    public static enum FontType {
        DEFAULT(""),
        REGULAR("-regular"),
        BOLD("-bold"),
        ITALIC("-italic"),
        /**
         * Built from earlier constants, giving -bold-italic; BOLD and ITALIC are constructed
         * first, so their modifiers are ready.
         */
        BOLD_ITALIC(BOLD.getModifier() + ITALIC.getModifier());

        private final String modifier;

        public final String getModifier() {
            return this.modifier;
        }

        private FontType(String modifier) {
            this.modifier = modifier;
        }
    }
}
