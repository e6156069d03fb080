#!/usr/bin/env bash
# Packages the resource table target/aapt/resources.ap_ with Debian's aapt2 (package aapt) against
# Debian's framework-res.apk: the res/ of every AAR that the pom unpacked to target/aar/NAME, then
# src/main/res over them. Writes the AARs' R.java to target/generated-sources/aapt-r. The app's own R
# classes are committed with fixed numbers (res/values/public.xml keeps them), so the R.java that
# aapt2 writes for them goes to target/aapt/r-all only.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
COMMITTED_PACKAGES="com.galderel.family com.mellalia.basiclibrary com.trello.rxlifecycle4.android.lifecycle.kotlin"

command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aapt/r-all" "$T/aapt/app.zip" "$T/generated-sources/aapt-r"
mkdir -p "$T/aapt/r-all" "$T/generated-sources/aapt-r"

aar_dirs=()
extra=()
for d in "$T"/aar/*/; do
  d=${d%/}
  # support-compat is there for SmartRefreshLayout's classes; core's res replaces its res
  case "$d" in */support-compat-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$d/.aapt-ready" ]; then
      # Debian's aapt2 links against framework-res 29, which has no API 31 android:lStar
      find "$d/res" -path '*/values*/*.xml' -exec sed -i '/android:lStar/d' {} +
      # The resources for API 30 and later name what framework-res 29 lacks: drop them
      find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
      # Debian's aapt2 (2.19) knows no <macro>, which newer ones write: put each macro's value where
      # it is used
      macros=$(sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\([^a-z0-9_]\\)|\2\\1|g#p' "$d"/res/values/*.xml)
      if [ -n "$macros" ]; then
        find "$d/res" -name '*.xml' -exec sed -i -e "$macros" -e '/<macro name=/d' {} +
      fi
      touch "$d/.aapt-ready"
    fi
    aar_dirs+=("$d")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && { [ -d "$d/res" ] || [ -f "$d/R.txt" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
extra_all=$(printf '%s\n' $COMMITTED_PACKAGES "${extra[@]}" | sort -u | paste -sd: -)

# aapt2 (in the same Debian package as aapt v1) keeps the committed type ids: aapt v1 insists that
# attr be type 1, the committed R classes have it at 0x04
mkdir -p "$T/aapt/compiled"
flats=()
for d in "${aar_dirs[@]}"; do
  z="$T/aapt/compiled/$(basename "$d").zip"
  [ -f "$z" ] || aapt2 compile --legacy --dir "$d/res" -o "$z"
  flats+=(-R "$z")
done
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"
aapt2 link -o "$T/aapt/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${flats[@]}" -R "$T/aapt/app.zip" \
  --java "$T/aapt/r-all" --extra-packages "$extra_all"

# compile only the AAR packages' R; the committed ones must agree with aapt2's numbers
for pkg in "${extra[@]}"; do
  case " $COMMITTED_PACKAGES " in *" $pkg "*) continue;; esac
  p=${pkg//.//}
  mkdir -p "$T/generated-sources/aapt-r/$p"
  cp "$T/aapt/r-all/$p/R.java" "$T/generated-sources/aapt-r/$p/R.java"
done
# core's classes read R.styleable.ColorStateListItem_android_lStar: give it lStar's index
for f in $(grep -rl 'ColorStateListItem_lStar' "$T/generated-sources/aapt-r" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$f" ||
    sed -i 's#^\( *public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9a-fx]*\);\)#\1\n        public static final int ColorStateListItem_android_lStar = \3;#' "$f"
done
