#!/usr/bin/env bash
# Usage: android-res.sh <module basedir> <build dir>
# Needs two ':'-separated lists of AAR paths written by dependency:build-classpath (includeTypes=aar):
#   <build dir>/aars-res.txt  scope compile/provided: classes -> <build dir>/classes (compile + test class path),
#                             res -> aapt, and an R class for the library's package
#   <build dir>/aars.txt      every scope: the others (runtime/test scope) -> classes only, into <build dir>/test-classes
#  1. unpacks every AAR into <build dir>/aar/<name>/ and its classes.jar (+ libs/*.jar) as above
#  2. runs Debian's aapt over the app's res + the compile-scope AARs' res: R.java for the app and for every
#     library package (package= of the AAR's AndroidManifest.xml), and the binary resources <build dir>/resources.ap_
#  3. writes <build dir>/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar; GEN=$OUT/generated-sources/r; CLS=$OUT/classes; TCLS=$OUT/test-classes
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
# up to date? (dependency:build-classpath rewrites aars*.txt only when the AAR set changes)
if [ -f "$OUT/resources.ap_" ] && [ -f "$TCLS/com/android/tools/test_config.properties" ] && [ -z "$(find \
     "$OUT/aars.txt" "$OUT/aars-res.txt" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$0" \
     $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets" ) -newer "$OUT/resources.ap_" | head -1)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$GEN" "$AAR"; mkdir -p "$GEN" "$AAR" "$CLS" "$TCLS/com/android/tools"

IFS=: read -r -a aars < "$OUT/aars.txt" || true
IFS=: read -r -a resaars < "$OUT/aars-res.txt" || true
for a in "${aars[@]}"; do
  d=$AAR/$(basename "$a" .aar); dest=$TCLS
  case ":$(cat "$OUT/aars-res.txt"):" in *":$a:"*) dest=$CLS ;; esac
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
done
# a plain library (no manifest): classes only
[ -f "$BASE/src/main/AndroidManifest.xml" ] || exit 0
resdirs=(-S "$BASE/src/main/res"); pkgs=()
for a in "${resaars[@]}"; do
  d=$AAR/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then resdirs+=(-S "$d/res"); fi
  # an R class is needed for every library whose code was compiled against one (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} \
  -M "$BASE/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_"

cat > "$TCLS/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
P
