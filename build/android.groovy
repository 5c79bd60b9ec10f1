// Runs in Maven's initialize phase (gmavenplus): puts the classes of every AAR on the class path,
// compiles the resources of the app and its libraries with Debian's aapt, pins the app's ids to the
// values of src/main/java/.../R.java, and adds the source roots that are compiled with it.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def ant = new AntBuilder()
def basedir = project.basedir
def target = new File(project.build.directory)
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'com.zalladex.project.tools.configapp'
def rJava = new File(basedir, "src/main/java/${appPackage.replace('.', '/')}/R.java")
target.mkdirs()

def run = { List cmd ->
    def proc = cmd.collect { it.toString() }.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    proc.consumeProcessOutput(out, err)
    if (proc.waitFor() != 0) {
        throw new RuntimeException("${cmd.take(3).join(' ')} failed:\n${err}\n${out}")
    }
    out.toString()
}

// 1. AAR classes onto the class path: each AAR artifact is re-pointed at its classes.jar.
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true
def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def scope = a.scope == 'test' ? 'test' : 'main'
    def dir = new File(target, "aar/${scope}/${a.groupId}_${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        ant.jar(destfile: classes) { fileset(dir: dir, includes: 'AndroidManifest.xml') }
    }
    def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
    if (libJars) {
        def merged = new File(dir, 'classes-merged.jar')
        if (!merged.exists()) {
            ant.zip(destfile: merged, duplicate: 'preserve') { zipgroupfileset(dir: dir, includes: 'classes.jar,libs/*.jar') }
        }
        classes = merged
    }
    a.file = classes
    a.artifactHandler = jarHandler
    if (scope == 'main' && new File(dir, 'res').isDirectory()) {
        libraries << dir
    }
}

// 2. Library resources, normalised for aapt v1 (API 29 framework).
def frameworkAttrsFile = new File(target, 'framework-attrs.txt')
if (!frameworkAttrsFile.exists()) {
    def attrs = run(['aapt', 'dump', 'resources', frameworkApk]).readLines()
            .findAll { it.contains('spec resource 0x0101') && it.contains('android:attr/') }
            .collect { it.replaceAll(/.*android:attr\/([A-Za-z0-9_]+).*/, '$1') }
    frameworkAttrsFile.text = attrs.join('\n')
}
def frameworkAttrs = frameworkAttrsFile.readLines() as Set

def newQualifier = { String dirName ->
    def m = dirName =~ /-v(\d+)/
    m.find() && (m.group(1) as int) >= 30
}
def normaliseValues = { String text, Map macros ->
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    text = text.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
    text = text.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/, '<attr name="$1"/>')
    // framework attrs that API 29 lacks: left out of styleables and styles
    text = text.replaceAll(/<attr name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, name -> name in frameworkAttrs ? all : '' }
    text = text.replaceAll(/(?s)<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, name -> name in frameworkAttrs ? all : '' }
    // a repeated attr in one styleable
    text = text.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
        def seen = [] as Set
        open + body.replaceAll(/<attr name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { attr, name, rest -> seen.add(name) ? attr : '' } + close
    }
    text = text.replaceAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, name, value -> macros[name] = value.trim(); '' }
    text
}
def libResRoot = new File(target, 'res-libs')
ant.delete(dir: libResRoot)
def macros = [:]
def libResDirs = []
libraries.each { lib ->
    def out = new File(libResRoot, lib.name)
    new File(lib, 'res').eachDir { typeDir ->
        if (newQualifier(typeDir.name)) return
        def outType = new File(out, typeDir.name)
        outType.mkdirs()
        typeDir.eachFile { f ->
            def dest = new File(outType, f.name)
            if (!f.name.endsWith('.xml')) {
                dest.bytes = f.bytes
            } else if (typeDir.name.startsWith('values')) {
                dest.setText(normaliseValues(f.getText('UTF-8'), macros), 'UTF-8')
            } else {
                dest.setText(f.getText('UTF-8').replace('"@id/', '"@+id/'), 'UTF-8')
            }
        }
    }
    libResDirs << out
}
libResDirs.each { dir ->
    dir.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.text.contains('@macro/')) {
            f.setText(f.getText('UTF-8').replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, n -> macros[n] ?: all }, 'UTF-8')
        }
    }
}

// 3. App resources: res/navigation/<name>.xml becomes xml/navigation_<name> with an alias that keeps
// R.navigation.<name>; ids of R.java are pinned through public.xml.
def appRes = new File(target, 'res-app')
ant.delete(dir: appRes)
ant.copy(todir: appRes) { fileset(dir: new File(basedir, 'src/main/res'), excludes: 'navigation/**') }
def navAliases = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
new File(basedir, 'src/main/res/navigation').eachFile { f ->
    def name = f.name - '.xml'
    new File(appRes, 'xml').mkdirs()
    new File(appRes, "xml/navigation_${name}.xml").bytes = f.bytes
    navAliases << "  <item type=\"navigation\" name=\"${name}\">@xml/navigation_${name}</item>\n"
}
new File(appRes, 'values').mkdirs()
new File(appRes, 'values/navigation_aliases.xml').text = navAliases.append('</resources>\n').toString()

def pinned = [:]
def section = null
rJava.eachLine { line ->
    def c = line =~ /public static final class (\w+)/
    if (c.find()) { section = c.group(1); return }
    def e = line =~ /public static int (\w+) = (\d+);/
    if (e.find() && section != 'styleable') {
        pinned[section + '/' + e.group(1)] = e.group(2) as long
    }
}
def symbols = { File rTxt ->
    def map = [:]
    rTxt.eachLine { line ->
        def m = line =~ /^int (\w+) (\w+) 0x([0-9a-f]+)$/
        if (m.find() && m.group(1) != 'styleable') map[m.group(1) + '/' + m.group(2)] = Long.parseLong(m.group(3), 16)
    }
    map
}
def aapt = { List extra ->
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', new File(basedir, 'src/main/AndroidManifest.xml'), '-I', frameworkApk] + extra + ['-S', appRes]
    libResDirs.each { cmd += ['-S', it] }
    run(cmd)
}
def pass1 = new File(target, 'aapt-pass1')
ant.delete(dir: pass1)
pass1.mkdirs()
aapt(['-J', pass1, '--output-text-symbols', pass1])
def existing = symbols(new File(pass1, 'R.txt'))
def styleNames = [:]
appRes.eachFileRecurse { f ->
    if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
        (f.text =~ /<style name="([^"]+)"/).each { all, n -> styleNames[n.replace('.', '_')] = n }
    }
}
def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
pinned.each { key, id ->
    def (type, name) = key.split('/')
    if (type == 'style') name = styleNames[name] ?: name
    if (type == 'id') pub << "  <item type=\"id\" name=\"${name}\"/>\n"
    if (type == 'id' || existing.containsKey(key)) {
        pub << String.format('  <public type="%s" name="%s" id="0x%08x"/>\n', type, name, id)
    }
}
new File(appRes, 'values/public.xml').text = pub.append('</resources>\n').toString()

def rDir = new File(target, 'aapt')
def generated = new File(target, 'generated-sources/aapt')
ant.delete(dir: generated)
[rDir, generated].each { it.mkdirs() }
def extraPackages = libraries.findAll { new File(it, 'R.txt').with { f -> f.exists() && f.length() > 0 } }
        .collect { new XmlSlurper().parse(new File(it, 'AndroidManifest.xml')).@package.text() }
        .findAll { it && it != appPackage }.unique()
aapt(['-J', generated, '-F', new File(target, 'resources.ap_'), '--output-text-symbols', rDir,
      '--extra-packages', extraPackages.join(':')])
new File(generated, "${appPackage.replace('.', '/')}/R.java").delete()
generated.eachFileRecurse { f ->
    if (f.name == 'R.java' && f.text.contains('ColorStateListItem_lStar')) {
        f.text = f.text.replaceAll(/(?m)^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);/,
                '$0\n$1public static $2int ColorStateListItem_android_lStar = $3;')
    }
}
def compiled = symbols(new File(rDir, 'R.txt'))
def wrong = pinned.findAll { key, id -> compiled.containsKey(key) && compiled[key] != id }
if (wrong) {
    throw new RuntimeException('compiled resource ids differ from R.java: ' + wrong.collect { k, v ->
        String.format('%s R.java 0x%08x aapt 0x%08x', k, v, compiled[k]) }.join(', '))
}

// 4. The compiled source roots beside src/main/java: the library R classes and stubs/.
project.addCompileSourceRoot(generated.path)
project.addCompileSourceRoot(new File(basedir, 'stubs').path)
