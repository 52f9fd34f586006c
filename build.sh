set -e
command -v aapt2 || (apt-get update && apt-get install -y aapt)
mvn -q dependency:copy-dependencies -DoutputDirectory=target
unzip -o target/monitor-*.aar classes.jar -d target
unzip -o target/classes.jar -d target/test-classes
awk '/class/{t=$5}/=/{printf "com.ralnerex.science19568:%s/%s = 0x%x\n",t,$4,$6}' $(find src -name R.java) >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.apk target/res.zip
mvn -q test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
