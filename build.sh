# Builds the app: gets its packages, unpacks the AARs, links resources at R.java's ids with aapt, runs javac.
set -e
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
S="-S src/main/res -S target/ids -S $C/res"
P=
mkdir -p target/classes target/gen target/ids/values
for a in target/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res" && find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
awk 'BEGIN{print "<resources>"}END{print "</resources>"}/class/{t=$5} $3=="int"{if(t=="style")gsub("_",".",$4);sub(";","",$6);print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}' src/main/java/com/belranor/app/R.java > target/ids/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A $C/assets -I target/dependency/android-all-*.jar -F target/app.apk -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp 'target/classes:target/dependency/*' $(find target/gen $C/java src/main/java -name '*.java')
