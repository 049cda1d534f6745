// Run by gmavenplus-plugin in generate-sources (see pom.xml); `project`, `session` and `log` are bound.
// Does for AAR dependencies what Maven cannot:
//  (a) unpacks every AAR into target/aar/ and puts its classes.jar (+ libs/*.jar) into target/classes,
//      or into target/test-classes for test-only AARs (androidx.test:monitor, ...);
//  (b) links src/main/res with every AAR's res/ in one Debian aapt (v1) call -> target/resources.ap_ and
//      R.java for the app package; each library package gets a thin R whose nested classes extend the
//      app's, so library code reading e.g. androidx.appcompat.R$styleable sees the same ids;
//  (c) writes com/android/tools/test_config.properties so Robolectric loads that resource apk.
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

def prop = { String k, String dflt -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: dflt }
File basedir = project.basedir
File target = new File(project.build.directory)
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, prop('android.res', 'src/main/res'))
File appAssets = new File(basedir, prop('android.assets', 'src/main/assets'))
String aapt = prop('aapt.executable', 'aapt')
File frameworkRes = new File(prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk'))
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/aapt')
File resApk = new File(target, 'resources.ap_')
File stubApk = new File(target, 'android-stub/framework-supplement.apk')

def run = { List<String> cmd ->
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.join(' ')}\n${out}")
    out
}

def manifestPackage = { File f ->
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.setFeature('http://apache.org/xml/features/disallow-doctype-decl', true)
    dbf.newDocumentBuilder().parse(f).documentElement.getAttribute('package')
}

// Extract a zip; META-INF/services files of different jars are merged, not overwritten.
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath + File.separator)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            byte[] bytes = zf.getInputStream(e).bytes
            if (e.name.startsWith('META-INF/services/') && out.exists()) {
                def have = out.readLines() as Set
                def extra = new String(bytes, 'UTF-8').readLines().findAll { it.trim() && !have.contains(it) }
                if (extra) out << '\n' + extra.join('\n') + '\n'
            } else {
                out.bytes = bytes
            }
        }
    }
}

// Rewrite, in the unpacked copy of a library's res/, what aapt2 accepts and aapt (v1) rejects.
def fixForAapt1 = { File res ->
    Map<String, String> macros = [:]   // <macro> (aapt2 only; material >= 1.12): inline them
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
    }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String s = f.getText('UTF-8'), t = s
        if (macros) {
            t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*/, '')
            5.times { t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all } }
        }
        if (f.parentFile.name.startsWith('values')) {
            // <id name="x"/>  ->  <item type="id" name="x"/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
            // a format on an android: attr inside <declare-styleable> reads as a redefinition
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
            // <dimen>30%</dimen> needs the fraction format spelled out
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
        } else {
            // no forward references to ids: create them where they are used
            t = t.replace('"@id/', '"@+id/')
        }
        if (t != s) f.setText(t, 'UTF-8')
    }
}

// ---- (0) sources: src/main/java and stubs/ into target/src (the build's source folder), less the
// files that the pom's left.out property lists (one a line: a path under src/main/java, then why)
File srcOut = new File(project.build.sourceDirectory)
Set<String> leftOut = (prop('left.out', '').readLines()*.trim().findAll { it } .collect { it.split(/\s+/)[0] }) as Set
srcOut.deleteDir()
[new File(basedir, 'src/main/java'), new File(basedir, 'stubs')].findAll { it.directory }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
        if (leftOut.contains(rel) || leftOut.any { it.endsWith('/') && rel.startsWith(it) }) return
        File out = new File(srcOut, rel)
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
leftOut.findAll { !new File(basedir, 'src/main/java/' + it).exists() }.each { log.warn("left.out names no file: ${it}") }

// ---- (a) AARs, in Maven's resolution order (a library comes before the libraries it depends on)
List<File> libResDirs = []
Set<String> libPackages = new LinkedHashSet<>()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    String coord = "${a.groupId}:${a.artifactId}:${a.version}"
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, '.unpacked').exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        if (new File(dir, 'res').directory) fixForAapt1(new File(dir, 'res'))
        new File(dir, '.unpacked').text = a.file.path
    }
    boolean testOnly = a.scope == 'test'
    File classesOut = testOnly ? testClassesDir : classesDir
    File done = new File(classesOut, '.aar-classes')   // goes away with the output folder (mvn clean)
    if (!(done.file && done.readLines().contains(coord))) {
        List<File> jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
        jars.findAll { it.file }.each { unzip(it, classesOut) }
        done << coord + '\n'
    }
    if (testOnly) return
    File res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) libResDirs << res
    File rTxt = new File(dir, 'R.txt')
    if (rTxt.file && rTxt.length() > 0) libPackages << manifestPackage(new File(dir, 'AndroidManifest.xml'))
}

// ---- (b0) framework supplement. Public android resources added in API 30..35 (android:lStar,
// @android:color/system_accent1_*, ...) are not in Debian's API 29 framework-res.apk. Declare them, with
// their real ids read from android.R in android-all, in a small package "android" (0x01) given to aapt
// as a second -I. Values are placeholders: at run time Robolectric's API 35 framework answers.
if (!stubApk.file) {
    Set<String> have = new HashSet<>()
    run([aapt, 'dump', 'resources', frameworkRes.path]).eachLine { line ->
        def m = line =~ /spec resource 0x[0-9a-f]+ android:([a-z]+)\/(\S+?):/
        if (m.find()) have << m.group(1) + '/' + m.group(2).replace('.', '_')
    }
    File androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }.file
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    Map<String, String> placeholder = [color: '#00000000', string: '', bool: 'false', dimen: '0dp', integer: '0', drawable: '#00000000']
    List<String> defs = [], pubs = []
    (['attr', 'id', 'array'] + placeholder.keySet()).each { type ->
        Class<?> rc
        try { rc = loader.loadClass('android.R$' + type) } catch (ClassNotFoundException ignored) { return }
        def typeByte = { int v -> (v >> 16) & 0xff }
        // flagged, not yet finalized APIs have ids in a staging type: keep the type's regular ids only
        int regular = rc.fields.collect { typeByte(it.getInt(null)) }.countBy { it }.max { it.value }.key
        rc.fields.each { fld ->
            int id = fld.getInt(null)
            if (have.contains(type + '/' + fld.name) || typeByte(id) != regular) return
            if (type == 'attr') defs << "<attr name=\"${fld.name}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
            else if (type == 'id') defs << "<item type=\"id\" name=\"${fld.name}\"/>"
            else if (type == 'array') defs << "<array name=\"${fld.name}\"/>"
            else defs << "<item type=\"${type}\" name=\"${fld.name}\">${placeholder[type]}</item>"
            pubs << "<public type=\"${type}\" name=\"${fld.name}\" id=\"${String.format('0x%08x', id)}\"/>"
        }
    }
    loader.close()
    File stubDir = stubApk.parentFile
    stubDir.deleteDir()
    new File(stubDir, 'res/values').mkdirs()
    new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(stubDir, 'res/values/supplement.xml').setText(
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + (defs + pubs).join('\n') + '\n</resources>\n', 'UTF-8')
    run([aapt, 'package', '-f', '-x', '-M', new File(stubDir, 'AndroidManifest.xml').path,
         '-S', new File(stubDir, 'res').path, '-F', stubApk.path])
    log.info("framework supplement: ${defs.size()} public android resources of API 30..35")
}

// ---- (b) one resource table for app + libraries; on a name clash the first -S wins
String appPackage = manifestPackage(manifest)
genDir.deleteDir(); genDir.mkdirs()
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path, '-I', frameworkRes.path, '-I', stubApk.path,
                    '-J', genDir.path, '-F', resApk.path, '-S', appRes.path]
libResDirs.each { cmd += ['-S', it.path] }
if (appAssets.directory) cmd += ['-A', appAssets.path]
log.info("aapt: app + ${libResDirs.size()} library res/ folders; R for ${appPackage} + ${libPackages.size()} library packages")
run(cmd).readLines().findAll {   // the two 0x01 packages make aapt chatty; keep real warnings
    it.trim() && !(it =~ /ResTable_typeSpec entry count|is beyond type entryCount|Entry identifier 0x[0-9a-f]+ is larger than entry count|Package not found for resource #01/)
}.each { log.warn(it) }

File appR = new File(genDir, appPackage.replace('.', '/') + '/R.java')
String rSrc = appR.getText('UTF-8')
List<String> rTypes = (rSrc =~ /public static final class (\w+) \{/).collect { it[1] }
appR.setText(rSrc.replace('public static final class ', 'public static class '), 'UTF-8')
(libPackages - appPackage).each { pkg ->
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\n/** Generated: the ids of ${appPackage}.R (one resource table). */\npublic final class R {\n" +
            rTypes.collect { "    public static final class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n", 'UTF-8')
}
project.addCompileSourceRoot(genDir.path)

// ---- (c) Robolectric's build-system API (binary resources): manifest + resource apk + R package
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = resApk.absolutePath
p['android_custom_package'] = appPackage
cfg.withOutputStream { p.store(it, 'generated by build/android-resources.groovy') }
