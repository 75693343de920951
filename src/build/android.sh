#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks each AAR's
# classes into target/classes (test AARs into target/test-classes), runs aapt over the app's and
# the AARs' resources to make target/resources.ap_ and one R per package, and compiles those R.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target res=(-S src/main/res) pkgs=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  mkdir -p $out
  for aar in $t/aar/$kind/*.aar; do
    d=${aar%.aar}; rm -rf $d; unzip -qo $aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $out; done
    [ $kind = main ] || continue
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
    [ -d $d/res ] || continue
    # aapt v1 rejects <id name="x"/>, and the framework it links against (API 29) has no lStar.
    find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g; /android:lStar/d' {} +
    res+=(-S $d/res)
  done
done
rm -rf $t/r; mkdir -p $t/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/r -F $t/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar: it takes the index of its own lStar.
sed -i -E 's/(public static int ColorStateListItem_lStar = ([0-9]+);)/\1 public static int ColorStateListItem_android_lStar = \2;/' $t/r/androidx/core/R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
