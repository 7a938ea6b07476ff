#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# compile/test class paths (target/classes, target/test-classes), links the libraries' and the app's
# resources with aapt2 into R classes (target/src-included) and a resource package, and writes the
# test_config.properties through which Robolectric reads that package, the manifest and the assets.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=${1:-$ROOT/target}
# Platform resources to link against (copied by maven-dependency-plugin; see pom.xml).
PLATFORM=$T/link-platform.jar
APP_PACKAGE=com.zenmelix.mystery.box
mkdir -p "$T/aar" "$T/res-compiled" "$T/classes" "$T/test-classes" "$T/src-included"

packages="com.belroto.dev.ui:com.belroto.dev.adapter"
overlays=()
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ -f "$T/aars/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip"
    fi
    touch "$dir/.done"
  fi
  # Kotlin finds a library's top-level functions (bundleOf, viewModels...) through its .kotlin_module.
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
  # Test-only libraries (Robolectric's androidx.test) need no R of the app's.
  [ "$dest" = "$T/classes" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  [ -f "$T/res-compiled/$name.zip" ] && overlays+=(-R "$T/res-compiled/$name.zip")
done

rm -f "$T/res-compiled/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$T/res-compiled/app.zip"
aapt2 link -o "$T/app.ap_" -I "$PLATFORM" \
  --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$T/res-compiled/app.zip" \
  -A "$ROOT/src/main/assets" \
  --java "$T/src-included" --custom-package "$APP_PACKAGE" --extra-packages "$packages"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
