#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, makes R.java and target/app.ap_ with aapt
# (app resources first, then each AAR's, all assets merged), and puts the AARs' classes on the
# main (target/classes) or test (target/test-classes) class path.
set -e
cd "$(dirname "$0")/../target"
mkdir -p assets generated-sources/r classes test-classes
res=() pkgs=()
for aar in aar/*/*.aar; do
  dir=${aar%.aar}; rm -rf "$dir"; unzip -q "$aar" -d "$dir"
  out=classes
  if [[ $aar == aar/test/* ]]; then out=test-classes; else
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." assets/
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
