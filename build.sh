set -e
mvn -B test-compile
# A copy of the resources, their ids pinned to R.java's
cp -r src/main/res target
awk 'BEGIN { print "<resources>" } /class / { t = $(NF - 1) } / = 0x/ && t !~ /color|xml/ {
    sub(";", "", $6); if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
    print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>" } END { print "</resources>" }' \
    src/main/java/com/ralnerex/science15377/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
    -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar -F target/app.apk
cd target/test-classes && jar xf ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar && jar xf classes.jar && cd ../..
mvn -B surefire:test "$@"
