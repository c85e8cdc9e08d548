#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin runs it in generate-sources):
#  1. unzips every AAR that dependency:build-classpath listed into target/aar/<artifactId>-<version>/
#     and extracts its classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
#  2. compiles src/main/res plus every AAR's res/ with aapt (v1) against Debian's API-29
#     framework-res.apk into target/resources.ap_, and writes R.java for the app and for every
#     library package (--extra-packages) into target/generated-sources/aapt;
#  3. writes com/android/tools/test_config.properties so Robolectric loads target/resources.ap_.
# Usage: build-res.sh <project basedir> <project build directory>
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "build-res.sh: $tool not found; run ./install-android-tools.sh" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "build-res.sh: $FRAMEWORK missing; run ./install-android-tools.sh" >&2; exit 1; }

# Attributes that API-29 framework-res defines (aapt v1 can only link against those)
FW_ATTRS=$OUT/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK" -nt "$FW_ATTRS" ]; then
  mkdir -p "$OUT"
  aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' |
    sed 's#.*android:attr/##' | sort -u > "$FW_ATTRS"
fi
DROPPED_ATTRS=$OUT/aar/dropped-android-attrs.txt   # newer android: attrs removed from library res

# sanitize_res <res dir>: rewrite, in an unpacked AAR, what aapt2 accepts and aapt v1 rejects
sanitize_res() {
  local r=$1 m unknown x
  # res/*-v30 and newer (names from API 30+, e.g. @android:color/system_neutral1_1000): dropped,
  # so under Robolectric's SDK 35 the library uses its older variants
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  #  <attr format=".." name="android:x"/> in a declare-styleable  ('has already been defined')
  #  <id name="x"/>                                              ('Found tag id where item is expected')
  #  <dimen name="x">30%</dimen>                                 ('Fraction types not allowed')
  find "$r" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # <macro name="m">?attr/x</macro> and @macro/m (material 1.8+): expand the macros
  m=$(grep -rhE '^ *<macro name=' "$r" --include='*.xml' || true)
  if [ -n "$m" ]; then
    sed -n -E 's#^ *<macro name="([A-Za-z0-9_.]+)">([^<|&\\]*)</macro>.*#s|@macro/\1\\b|\2|g#p' <<< "$m" > "$r/../macros.sed"
    find "$r" -name '*.xml' -exec sed -i -E -f "$r/../macros.sed" -e '/^ *<macro name=/d' {} +
  fi
  # android: attributes newer than API 29 (e.g. android:lStar in core 1.7+): removed
  unknown=$( { grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$r" || true; grep -rhoE '\bandroid:[A-Za-z0-9_]+="' "$r" || true; } |
    sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | comm -23 - "$FW_ATTRS")
  for x in $unknown; do
    echo "$x" >> "$DROPPED_ATTRS"
    find "$r" -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$x\" */>##g" \
      -e "s#<item name=\"android:$x\">[^<]*</item>##g" \
      -e "s# android:$x=\"[^\"]*\"##g" {} +
  done
}

# unpack_aars <path list written by dependency:build-classpath> <where their classes go>
# appends the unpacked AAR directories, in Maven's resolution order, to UNPACKED
UNPACKED=()
unpack_aars() {
  local list=$1 dest=$2 f d j files=()
  [ -s "$list" ] || return 0
  IFS=: read -r -a files < "$list" || true      # the list has no final newline
  mkdir -p "$dest"
  for f in "${files[@]}"; do
    d=$OUT/aar/$(basename "$f" .aar)
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d"
      if [ -d "$d/res" ]; then sanitize_res "$d/res"; fi
      touch "$d/.unpacked"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    UNPACKED+=("$d")
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# test-only AARs: the test list also names the main ones, whose classes must not land among the tests
MAIN_AARS=$(cat "$OUT/aar-main.txt" 2>/dev/null || true)
tr ':' '\n' < "$OUT/aar-test.txt" | grep -vxF -f <(tr ':' '\n' <<< "$MAIN_AARS") | paste -sd: > "$OUT/aar-test-only.txt" || true
unpack_aars "$OUT/aar-test-only.txt" "$OUT/test-classes"
UNPACKED=()
unpack_aars "$OUT/aar-main.txt" "$OUT/classes"
# BGARefreshLayout, ARouter, ObservableScrollView and SwipeLayout were built against the support library: point them at AndroidX
python3 "$BASE/jetify.py" "$OUT/classes/cn/bingoogolapple" "$OUT/classes/com/alibaba/android/arouter" "$OUT/classes/com/github/ksoichiro" "$OUT/classes/com/daimajia"

res=(-S "$RES")                    # the first -S wins: the app overrides its libraries
# the app's own code reads R under these packages too (one resource table, one R class each)
pkgs=(res com.netease.nim.uikit com.zenvarix.course com.zenvarix.customer com.zalterel.brivirel.networklib
      scanres overlayres com.zenvarix.app.workreport com.zalterel.rnlib com.base.common app.resources
      app.workreport.adapter app.clicklistener2 androidx.camera.core.impl.utils butterknife
      androidx.lifecycle.viewmodel androidx.lifecycle.runtime com.github.barteksc.pdfviewer)
for d in "${UNPACKED[@]}"; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # a library whose R.txt is not empty has code that reads its own R class
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [[ " ${pkgs[*]} " != *" $p "* ]]; then pkgs+=("$p"); fi
done

# aapt v1 resolves @id/x only when x is already known: a layout that names an id before the
# element that declares it with @+id/x fails ('No resource found that matches the given name').
# Declare every @+id of every res dir up front, in an extra res dir of lowest priority.
IDS=$OUT/aapt-ids
rm -rf "$IDS"; mkdir -p "$IDS/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res[i]}" --include='*.xml' || true
  done | sed 's#^@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"
res+=(-S "$IDS")

opts=()
if [ -d "$ASSETS" ]; then opts+=(-A "$ASSETS"); fi       # Robolectric reads assets from the .ap_
if [ ${#pkgs[@]} -gt 0 ]; then opts+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res[@]}" "${opts[@]}" \
  -J "$GEN" -F "$APK"

# Library code still reads R.styleable.X_android_<dropped attr>: alias it to X_<attr> (the
# library's own attr of that name, e.g. ColorStateListItem_lStar) where there is one.
if [ -s "$DROPPED_ATTRS" ]; then
  for x in $(sort -u "$DROPPED_ATTRS"); do
    find "$GEN" -name R.java -exec sed -i -E \
      "s#^( *)public static final int ([A-Za-z0-9_]+)_$x *= *([0-9]+);#&\n\1public static final int \2_android_$x = \3;#" {} +
  done
fi

# Robolectric 4.18.1 reads exactly these three keys (DefaultManifestFactory)
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$PKG
PROPS
echo "build-res.sh: ${#UNPACKED[@]} AARs; R classes for $PKG and ${#pkgs[@]} library packages"
