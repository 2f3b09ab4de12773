#!/usr/bin/env bash
# Android resource step of the Maven build; exec-maven-plugin runs it in generate-sources.
#   android-res.sh <basedir> <build dir> <java.home> <framework-res.apk>
# Needs Debian's aapt and framework-res.apk:  apt-get install -y aapt android-framework-res
#  1. unzips each AAR that maven-dependency-plugin copied to target/aar-files/ into target/aars/<g.a>/
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes, so that javac (compile
#     class path) and surefire (test class path) both see them
#  3. rewrites the AARs' aapt2-era res/ into what aapt v1 accepts (build/aapt1-compat.pl)
#  4. aapt: src/main/res first, then every AAR's res/ as auto-added overlays, linked against
#     framework-res.apk; constant R.java for the app package and every AAR package
#     -> target/generated-sources/r; compiled resources + manifest + assets -> target/resources.ap_
#  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
set -euo pipefail

BASEDIR=$1
TARGET=$2
JAVA_HOME_DIR=$3
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}

JAR="$JAVA_HOME_DIR/bin/jar"
[ -x "$JAR" ] || JAR=jar
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt and $FRAMEWORK_RES:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
APK="$TARGET/resources.ap_"
TEST_CONFIG_DIR="$TARGET/test-classes/com/android/tools"

# unzip is faster (no JVM start per archive); the JDK's jar tool is always there
if command -v unzip >/dev/null 2>&1; then
  extract() { unzip -q -o "$1" -d "$2"; }
else
  extract() { (cd "$2" && "$JAR" xf "$1"); }
fi
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$CLASSES" "$TEST_CONFIG_DIR"
shopt -s nullglob

# 1 + 2: unzip the AARs, their classes go to target/classes
for aar in "$TARGET"/aar-files/*.aar; do
  dir="$AARS/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  extract "$aar" "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$CLASSES"
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# 3 + 4: aapt
RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")     # first -S wins: the app overrides libraries
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
PACKAGES=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  [ -d "$dir/assets" ] && ASSET_ARGS+=(-A "$dir/assets")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] || { echo "android-res.sh: no package in $dir/AndroidManifest.xml" >&2; exit 1; }
  perl "$BASEDIR/build/aapt1-compat.pl" "$dir/res"
  RES_ARGS+=(-S "$dir/res")
  # a package whose R the project keeps in its own sources (androidx.cardview) gets none from aapt
  [ -f "$BASEDIR/src/main/java/${pkg//.//}/R.java" ] || PACKAGES+=("$pkg")
done
# the collection SDK in src/main/java reads its resources through its own R
PACKAGES+=(com.cashfree.epos_sdk)
EXTRA_ARGS=()
[ ${#PACKAGES[@]} -gt 0 ] && EXTRA_ARGS+=(--extra-packages "$(IFS=:; echo "${PACKAGES[*]}")")

# no --non-constant-id: R fields stay 'static final', so 'case R.id.x:' compiles
aapt package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --auto-add-overlay \
  "${EXTRA_ARGS[@]}" \
  -J "$GEN" \
  -F "$APK"

# 5: what Robolectric 4.18.1 reads (org.robolectric.internal.DefaultManifestFactory)
cat > "$TEST_CONFIG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(manifest_package "$MANIFEST")
PROPS
