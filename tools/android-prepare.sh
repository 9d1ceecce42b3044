#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by maven-dependency-plugin into $1/aars) onto the class path
# ($1/classes), makes R and the resource package with Debian's aapt, and writes Robolectric's
# test_config.properties. Called by the pom in generate-sources; $1 is the build directory.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "$1")
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=(); pkgs=()
for a in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && unzip -qo "$a")
    if [ -f "$d/classes.jar" ]; then (cd "$out/classes" && unzip -qo "$d/classes.jar"); fi
  fi
  # androidx AARs are there only for utilcode's run-time calls: their classes, not their resources.
  if [[ "$(basename "$a")" != androidx.* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) -I "$fw" -J "$out/generated-sources/r" -F "$out/lnzw.ap_" --extra-packages "$extra"
# src/main/java holds the app's own Manifest class with the same permission constant.
rm -f "$out/generated-sources/r/com/ln/lnzw/Manifest.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/lnzw.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.ln.lnzw
PROPS
