#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). It puts together what the Android Gradle plugin
# would: the sources that are in the build (src/main/java less excluded-files.txt), the classes of
# each AAR library on the class path, and, through Debian's aapt, the R classes and the resource
# apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. The sources in the build: every file of src/main/java but those named in excluded-files.txt.
rm -rf "$T/app-src"
mkdir -p "$T/app-src"
cp -al src/main/java/. "$T/app-src/"
sed -E 's/[[:space:]].*$//; /^#/d; /^$/d; s#^src/main/java/##' excluded-files.txt | (cd "$T/app-src" && xargs -r rm -f)
# Those named in build/after-dagger.txt go to a folder of their own, compiled after Dagger (pom.xml).
rm -rf "$T/app-src-dagger"
for f in $(sed -E '/^#/d; /^$/d; s#^src/main/java/##' build/after-dagger.txt); do
    mkdir -p "$T/app-src-dagger/$(dirname "$f")" && mv "$T/app-src/$f" "$T/app-src-dagger/$f"
done
# What kapt made for them last time is made again: its classes go first, or Dagger would take
# such a class on the class path for another module's and make it no more.
if [ -d "$T/generated-sources/kapt/compile" ]; then
    for c in $(cd "$T/generated-sources/kapt/compile" && find . -name '*.java' | sed 's#^\./##; s#\.java$##'); do
        rm -f "$T/classes/$c.class" "$T/classes/$c"\$*.class
    done
fi

# 2. The AARs (copied by the dependency plugin): classes on the class path, res/ for aapt.
#    Debian's aapt knows Android 10: it refuses android:lStar, <macro>, a format given again
#    to an android: attribute in a declare-styleable, the short <id> tag, a <dimen> in percent,
#    an empty <style/> whose name's prefix is no style, a layout's @id/ to an id that the
#    layout makes further down, an attribute that two libraries declare in other formats
#    (cursorColor: material's color, PinView's reference|color), and what Android 11 on added
#    (folders -v30 and up).
#    So a copy of each res/ leaves out the first and the last, puts each macro's value where it
#    is used, and writes the others in the older forms.
mkdir -p "$T/classes" "$T/aar-res" "$T/aar"
for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    if [ ! -d "$T/aar/$n" ]; then
        # Taken apart once a build directory: its classes go on the class path then.
        unzip -qo "$f" -d "$T/aar/$n"
        for j in "$T/aar/$n"/classes.jar "$T/aar/$n"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
        done
    fi
done
resdirs=()
pkgs=()
for d in "$T"/aar/*/; do
    n=$(basename "$d")
    if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
        if [ ! -d "$T/aar-res/$n" ]; then
            cp -r "$d"res "$T/aar-res/$n"
            find "$T/aar-res/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
            macros="$T/aar-res/$n.macros.sed"
            { cat "$T/aar-res/$n"/values*/*.xml 2>/dev/null || true; } | sed -nE 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1|\2|g#p' > "$macros"
            find "$T/aar-res/$n" -name '*.xml' -exec sed -i -E -f "$macros" \
                -e '/<item name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' \
                -e '/<macro /d' -e 's/(<attr name="android:[A-Za-z]+")[[:space:]]+format="[^"]*"/\1/' \
                -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/' -e 's/<id name=/<item type="id" name=/' \
                -e 's/<attr format="reference\|color" name="cursorColor"/<attr name="cursorColor"/' \
                -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#' \
                -e 's#(<style name="[^"]+" parent="[^"]+")/>#\1></style>#' {} +
            find "$T/aar-res/$n" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        resdirs+=(-S "$T/aar-res/$n")
    fi
    p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d"AndroidManifest.xml | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# 3. R for the app package, for each other R package that the code imports, and for the
#    libraries (their code reads its own R); and the resource apk for Robolectric.
imported=$(grep -rhoE '^import +[a-z][A-Za-z0-9_.]*\.R( +as +[A-Za-z0-9_]+)?;?[[:space:]]*$' src/main/java | sed -E 's/^import +//; s/\.R( +as .*)?;?[[:space:]]*$//' | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" $imported | grep -vx com.gartavio.womancalendar | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/app-resources.ap_"

# androidx.core reads the index of android:lStar, which step 2 left out: it reads the
# library's own lStar there instead.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
    's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

# 4. Where Robolectric finds them (as the Android Gradle plugin tells it).
mkdir -p "$T/test-classes/com/android/tools"
top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$T/app-resources.ap_
android_custom_package=com.gartavio.womancalendar
PROPS
