#!/usr/bin/env bash
# Usage: aapt.sh <basedir> <builddir> <extra-packages (colon separated)>
# 1. unpacks the AARs that maven-dependency-plugin:copy-dependencies put in
#    <builddir>/aar-files/{main,test}; main AAR classes (classes.jar + libs/*.jar)
#    are extracted into <builddir>/classes, test-only ones into <builddir>/test-classes
#    (both directories are on Maven's class paths already).
# 2. runs aapt on src/main/res merged with the res/ of every main AAR: writes R.java
#    (app package + extra packages) to <builddir>/generated-sources/r and the
#    resources APK read by Robolectric to <builddir>/android/resources.ap_.
set -euo pipefail
base="$1"; out="$2"; extra="$3"
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = main|test, $2 = class output dir
  mkdir -p "$2"
  for f in "$out/aar-files/$1"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); d="$out/aar/$1/$n"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -f META-INF/MANIFEST.MF); fi
    done
  done
}
rm -rf "$out/aar"
unpack main "$out/classes"
unpack test "$out/test-classes"

gen="$out/generated-sources/r"; apkdir="$out/android"
rm -rf "$gen"; mkdir -p "$gen" "$apkdir/assets"
args=()
if [ -d "$base/src/main/res" ]; then args+=(-S "$base/src/main/res"); fi
for d in $(ls -d "$out"/aar/main/*/ 2>/dev/null | sort); do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then args+=(-S "${d}res"); fi
  # library code loads its own R class (e.g. androidx.appcompat.resources.R): add each AAR's package
  if [ -f "${d}AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then extra="$extra:$p"; fi
  fi
done
extra=$(echo "$extra" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd:)
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" -J "$gen" --extra-packages "$extra" \
  -F "$apkdir/resources.ap_" "${args[@]}"
echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages, $(( ${#args[@]} / 2 )) res dirs -> $apkdir/resources.ap_"
