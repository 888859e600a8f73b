#!/usr/bin/env bash
# android-res.sh <basedir> <target> <framework jar/apk for aapt -I> [compat]  (exec-maven-plugin, generate-sources)
# aapt -I takes the API-34 framework resources inside android-all 14 (the runtime android-all 15 is unreadable
# to aapt v1, and Debian's API-29 framework-res.apk lacks android:lStar and @android:color/system_*)
# unpack AARs -> rewrite their res/ for aapt v1 -> aapt -> app R.java + per-library R.java -> test_config.properties
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=$3
COMPAT=${4:-true}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: framework resources not found: $FRAMEWORK" >&2; exit 1; }

unpack() { # <dir of .aar files> <dest>
  rm -rf "$2"; mkdir -p "$2"
  local f d rc
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    mkdir -p "$d"
    rc=0
    unzip -q -o "$f" classes.jar 'libs/*.jar' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || rc=$?
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "android-res.sh: unzip $f failed ($rc)" >&2; exit 1; }  # 11: a name matched nothing
  done
}
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN"
# AARs still built against the support library (android.support.*) are rewritten to AndroidX, as Gradle's Jetifier does
old=()
for f in "$TARGET"/aar-files/main/*.aar; do
  case $(basename "$f") in androidx.*) continue ;; esac
  unzip -p "$f" classes.jar > "$OUT/classes.jar" 2>/dev/null || continue
  n=$(unzip -p "$OUT/classes.jar" | grep -acE 'android/support/(v4|v7|design|annotation)/' || true)
  [ "$n" -eq 0 ] || old+=("$f")
done
rm -f "$OUT/classes.jar"
[ ${#old[@]} -eq 0 ] || "$JAVA" -cp "$TARGET/jetifier/*" "$BASE/build-support/Jetify.java" "${old[@]}"
unpack "$TARGET/aar-files/main" "$TARGET/aar/main"
unpack "$TARGET/aar-files/test" "$TARGET/aar/test"

lib_res=()
for d in "$TARGET"/aar/main/*/res; do
  if [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then lib_res+=("$d"); fi
done
if [ "$COMPAT" = true ]; then
  "$JAVA" "$BASE/build-support/AarResCompat.java" "$OUT/compat-res" "$APP_RES" "${lib_res[@]}"
else
  mkdir -p "$OUT/compat-res"
fi

# first -S wins when two folders define the same resource: app, then generated ids, then the libraries
res_args=(-S "$APP_RES" -S "$OUT/compat-res")
for d in "${lib_res[@]}"; do res_args+=(-S "$d"); done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
# a debug run (mvn -Dcoin.debug=true, COIN_DEBUG from pom.xml): an overlay first, with ConfigCenter's debug switch on
if [ "${COIN_DEBUG:-false}" = true ]; then
  mkdir -p "$OUT/debug-res/values"
  echo '<resources><bool name="config_center_is_debug_mode">true</bool></resources>' > "$OUT/debug-res/values/debug.xml"
  # what the google-services and Crashlytics build steps would add: Firebase values that point at no project
  cat > "$OUT/debug-res/values/firebase.xml" <<'EOF2'
<resources>
  <string name="google_app_id" translatable="false">1:100000000000:android:0000000000000000</string>
  <string name="gcm_defaultSenderId" translatable="false">100000000000</string>
  <string name="google_api_key" translatable="false">AIzaDebugRunNoProject000000000000000000</string>
  <string name="project_id" translatable="false">coin-debug-run</string>
  <string name="com.google.firebase.crashlytics.mapping_file_id" translatable="false">00000000000000000000000000000000</string>
</resources>
EOF2
  res_args=(-S "$OUT/debug-res" "${res_args[@]}")
  # and what a debug build's manifest merge would add: the HTTP inspector's screens and parts
  mkdir -p "$OUT/debug-manifest"
  sed -n '/<application>/,/<\/application>/p' "$TARGET"/aar/main/com.github.chuckerteam.chucker.library-*/AndroidManifest.xml \
    | sed '1d;$d' | sed "s/\${applicationId}/$app_pkg/" > "$OUT/debug-manifest/chucker.xml"
  awk -v f="$OUT/debug-manifest/chucker.xml" '/<\/application>/ { while ((getline l < f) > 0) print l } { print }' \
    "$MANIFEST" > "$OUT/debug-manifest/AndroidManifest.xml"
  MANIFEST=$OUT/debug-manifest/AndroidManifest.xml
fi
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

"$JAVA" "$BASE/build-support/LibraryR.java" "$OUT/R.txt" "$GEN" "$TARGET"/aar/main/*/
# an R class that the sources already hold (androidx/asynclayoutinflater/R.java) stays as given
(cd "$TARGET/src-main" && find . -name R.java) | while read -r r; do rm -f "$GEN/$r"; done
# the in-house modules' R classes, from the same resources
"$JAVA" "$BASE/build-support/OwnR.java" "$OUT/R.txt" "$TARGET/src-main" "$GEN" com.meldelor.coin.lib \
  com.meldelor.coin.lib.base com.meldelor.coin.lib.uikit com.meldelor.coin.lib.widgets com.meldelor.coin.lib.util \
  com.meldelor.coin.lib.webview com.meldelor.coin.lib.coin com.meldelor.coin.lib.google.login \
  com.meldelor.coin.lib.google.firebase com.meldelor.coin.recyclerviewx com.meldelor.coin.web com.meldelor.coin.imageloader

cfg_dir=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg_dir"
cat > "$cfg_dir/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-res.sh: $(aapt version 2>&1) -I $(basename "$FRAMEWORK"): ${#lib_res[@]} library res dirs -> $OUT/resources.ap_"
