#!/usr/bin/env bash
# Unpacks every AAR listed by dependency:build-classpath, puts their classes into
# target/classes, runs Debian's aapt (v1) to make R.java for the app and for each
# AAR's package plus a resources APK, and writes Robolectric's test_config.properties.
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PKG=$3; FRAMEWORK_RES=$4
case "$FRAMEWORK_RES" in *framework-res.apk) FRAMEWORK_API=29 ;; *) FRAMEWORK_API= ;; esac

for t in aapt unzip perl python3; do
  command -v $t >/dev/null || { echo "$t missing: run scripts/setup.sh (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

AAR_LIST=$TARGET/aar/aars.txt
X=$TARGET/aar/x
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$CLASSES" "$TARGET/aapt"

RES_ARGS=()
RES_DIRS=()
PKGS=()
IFS=: read -r -a AARS < "$AAR_LIST" || true   # file has no trailing newline
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$X/$name
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$CLASSES"
  fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    RES_DIRS+=("$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # only packages that have resources need an R class
  if [ -n "$pkg" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done

# --- make AAPT2-era library resources digestible for aapt v1 (edits the unpacked copies only) ---
if [ ${#RES_DIRS[@]} -gt 0 ]; then
  # 1) <id name="x"/> shorthand -> <item type="id" name="x"/>
  #    (needed with this pom: lifecycle-runtime/-viewmodel 2.3.1, savedstate 1.1.0)
  # 2) library re-declaring a format for an android: attr ("already defined") -> drop the format
  #    (needed: constraintlayout 2.1.4, android:translationX/Y/Z)
  #    and <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item type="dimen" ...>
  #    (Material >= 1.5 only; a no-op with Material 1.4.0)
  find "${RES_DIRS[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
    s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g;
    s#<dimen\s+name="([^"]+)"\s*>([-0-9.]+%p?)</dimen>#<item name="$1" type="dimen">$2</item>#g;'
  # 3) layouts referring to an id defined further down with @id/ (aapt2 allows it) -> @+id/
  #    (needed: Material 1.4.0 material_clock_period_toggle.xml, material_timepicker_dialog.xml)
  find "${RES_DIRS[@]}" -path "*/layout*" -name "*.xml" -print0 | xargs -0 perl -pi -e 's#"\@id/#"\@+id/#g'
  # 4) only when linking against an API-29 framework (Debian's framework-res.apk):
  #    android:lStar (androidx.core >= 1.7) cannot be linked, and stripping it only moves the failure to
  #    run time (NoSuchFieldError ColorStateListItem_android_lStar), so stop here with a clear message.
  #    -v30+ resource directories may name API 30+ framework resources: drop them, and say so.
  if [ "${FRAMEWORK_API:-}" = 29 ]; then
    lstar=$(grep -rl 'android:lStar' "${RES_DIRS[@]}" 2>/dev/null | sed "s#^$X/##; s#/res/.*##" | sort -u | paste -sd' ' - || true)
    if [ -n "$lstar" ]; then
      echo "android-res: android:lStar used by: $lstar" >&2
      echo "android-res: framework-res.apk is API 29 and has no lStar: keep androidx.core <= 1.6.0 (mvn dependency:tree)" >&2
      exit 1
    fi
    v3x=$(find "${RES_DIRS[@]}" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' | sed "s#^$X/##")
    if [ -n "$v3x" ]; then
      echo "android-res: dropping resource dirs for API 30+ (not linkable against API 29):" $v3x >&2
      find "${RES_DIRS[@]}" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
    fi
  fi
  # 5) <macro> resources (Material >= 1.7): inline every @macro/name and delete the definitions
  #    (a no-op with Material 1.4.0; kept so that the script also serves the newer-library setup)
  MACROS=$TARGET/aar/macros.txt
  find "${RES_DIRS[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0 perl -0ne 'while (/<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { print "$1\t$2\n" }' > "$MACROS"
  if [ -s "$MACROS" ]; then
    find "${RES_DIRS[@]}" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", "'"$MACROS"'" or die; while (<$f>) { chomp; my ($k,$v)=split /\t/,$_,2; $m{$k}=$v } }
      s#\s*<macro\s+name="[^"]+"\s*>.*?</macro>##sg;
      1 while s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : die "unknown macro $1"#ge;'
  fi
fi

# the app's R is also read as unnamed.R and com.fenvaro.lib_pic_album.R
PKGS+=(unnamed com.fenvaro.lib_pic_album)
# pin the app's resources to the numbers of the code's id tables (scripts/public-ids.py)
python3 "$BASEDIR/scripts/public-ids.py" "$BASEDIR/src/main/java" "$BASEDIR/src/main/res" "$TARGET/public-res"

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: - || true)
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" -S "$TARGET/public-res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --custom-package "$APP_PKG" \
  "${EXTRA_ARGS[@]}" \
  -F "$TARGET/aapt/resources.ap_"

# merged manifest for Robolectric: the app's own (library manifests are not merged here)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$TARGET/aapt/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#AARS[@]} AARs, ${#PKGS[@]} R packages"
