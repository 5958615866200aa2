#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (bound to generate-sources by pom.xml).
#
#  1. unpacks every AAR that Maven resolved (lists written by maven-dependency-plugin:build-classpath)
#     into target/aar/<groupId path>/<artifactId>/<version>/ and patches their res/ for aapt v1;
#  2. runs Debian's aapt (v1) once over the app's res/ plus every AAR's res/ (app first = highest
#     priority), against Debian's framework-res.apk (API 29), producing
#       target/generated-sources/r/**/R.java   (app package + every library package, same ids)
#       target/resources.ap_                   (binary resources + compiled manifest, for Robolectric)
#       target/R.txt                           (symbol list, for reference)
#  3. extracts classes.jar (and libs/*.jar) of compile-scope AARs into target/classes and of
#     test-scope AARs into target/test-classes, so javac and surefire see them.
#
# Usage: tools/android-res.sh <basedir> <maven local repository>
set -euo pipefail

BASEDIR=${1:?basedir}
LOCAL_REPO=${2:?local repository}
cd "$BASEDIR"

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_ASSETS=src/main/assets
T=target
GEN=$T/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: run bash tools/install-deps.sh (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found: apt-get install unzip" >&2; exit 1; }

# Ordered .aar paths (Maven classpath order = pom order for our flat dependency list).
split() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(split $T/aar-compile.classpath)
mapfile -t ALL_AARS  < <(split $T/aar-test.classpath)
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do IS_MAIN["$a"]=1; done

unpack_dir() { # ~/.m2/repository/androidx/core/core/1.5.0/core-1.5.0.aar -> target/aar/androidx/core/core/1.5.0
  local rel=${1#"$LOCAL_REPO"/}
  echo "$T/aar/$(dirname "$rel")"
}

# aapt v1 cannot read a few aapt2-era constructs found in AndroidX/Material res/; rewrite them:
#  - <id name="x"/>                         -> <item type="id" name="x"/>
#  - <attr format="float" name="android:alpha"/> inside declare-styleable
#                                            -> <attr name="android:alpha"/>  (v1: "already defined")
#  - "@id/x" forward references in layouts  -> "@+id/x"  (v1: "No resource found")
patch_res() {
  local res=$1
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$res" -path '*/layout*/*.xml' -type f -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

# ---- 1. unpack -------------------------------------------------------------------------------
for aar in "${ALL_AARS[@]}"; do
  d=$(unpack_dir "$aar")
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -d "$d/res" ] && patch_res "$d/res"
    touch "$d/.unpacked"
  fi
done

# ---- 2. aapt ---------------------------------------------------------------------------------
RES_ARGS=(-S "$APP_RES")
[ -d stubs/res ] && RES_ARGS+=(-S stubs/res)   # resources of the stand-ins in stubs/
PKGS=()
for aar in "${MAIN_AARS[@]}"; do
  d=$(unpack_dir "$aar")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # an R class is needed for every library whose code references R (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$T/r-tmp"; mkdir -p "$T/r-tmp" "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  ${AAPT_EXTRA_ARGS:-} \
  -J "$T/r-tmp" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

# Copy R.java files only when changed, so an unchanged build does not force a recompile.
( cd "$T/r-tmp" && find . -name R.java ) | while read -r f; do
  mkdir -p "$GEN/$(dirname "$f")"
  cmp -s "$T/r-tmp/$f" "$GEN/$f" || cp "$T/r-tmp/$f" "$GEN/$f"
done

# ---- 3. classes ------------------------------------------------------------------------------
for aar in "${ALL_AARS[@]}"; do
  d=$(unpack_dir "$aar")
  if [ -n "${IS_MAIN[$aar]:-}" ]; then out=$T/classes; else out=$T/test-classes; fi
  stamp="$d/.extracted-$(basename "$out")"
  [ -f "$stamp" ] && [ -d "$out" ] && [ "$stamp" -nt "$d/.unpacked" ] && continue
  mkdir -p "$out"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  touch "$stamp"
done
echo "android-res.sh: $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} library R packages, ${#ALL_AARS[@]} AARs"
