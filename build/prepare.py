#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Copies src/main/java, less the paths of build/excluded-sources.txt, to target/src-main (what kotlinc and javac compile).
2. Unzips the classes of every AAR that copy-dependencies put in target/aars into target/classes.
3. Links the resources of the AARs and of src/main/res with Debian's aapt2 against framework-res.apk (API 29) into
   target/resources.ap_, pinning the ids of the committed R.java; writes the library R classes to
   target/generated-sources/r and Robolectric's test_config.properties.
Usage: prepare.py <basedir> <build dir>
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.robot.aiya'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return p.stdout


def matches(rel, pattern):
    return fnmatch.fnmatch(rel, pattern) or rel.startswith(pattern.rstrip('/') + '/')


def copy_sources():
    src = os.path.join(BASE, 'src/main/java')
    out = os.path.join(TARGET, 'src-main')
    listed = os.path.join(BASE, 'build/excluded-sources.txt')
    patterns = [l.split('#')[0].strip() for l in open(listed)] if os.path.exists(listed) else []
    kept = [p for p in patterns if p.startswith('!')]  # a line '!path' keeps a path that an earlier line leaves out
    patterns = [p for p in patterns if p and not p.startswith('!')]
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if any(matches(rel, p) for p in patterns) and not any(matches(rel, p[1:]) for p in kept):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, name), os.path.join(out, rel))


def unpack_aars(aars):
    classes = os.path.join(TARGET, 'classes')
    stamp = os.path.join(TARGET, 'aars.stamp')
    key = '\n'.join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(os.path.join(TARGET, 'aar'), ignore_errors=True)
    os.makedirs(classes)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            z.extractall(os.path.join(TARGET, 'aar', name))
        jars = [os.path.join(TARGET, 'aar', name, 'classes.jar')] + glob.glob(os.path.join(TARGET, 'aar', name, 'libs', '*.jar'))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('module-info.class') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                        continue
                    z.extract(entry, classes)
    open(stamp, 'w').write(key)


def public_framework_names():
    out = run('aapt2', 'dump', 'resources', FRAMEWORK)
    names = set()
    for m in re.finditer(r'resource 0x01\w+ (\w+)/(\S+) PUBLIC', out):
        names.add((m.group(1), m.group(2)))
    return names


def rewrite_library_res(res, rewrite_attrs, public):
    """Rewrites a library's res folder so it links against API 29 (from rules, not a hand list)."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = [f for f in glob.glob(os.path.join(res, '*', '*.xml'))]
    macros = {}
    for f in files:
        if '/values' in f:
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        return text

    def unpublished(attr):
        return ('attr', attr) not in public

    for f in files:
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S) if macros else text
        if macros:
            new = expand(new)
        if '/values' in f:
            def styleable(m):
                return re.sub(r'<attr name="android:(\w+)"',
                              lambda a: (rewrite_attrs.add(a.group(1)) or '<attr name="android_%s"' % a.group(1))
                              if unpublished(a.group(1)) else a.group(0), m.group(0))
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, new, flags=re.S)
            new = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                         lambda m: '' if unpublished(m.group(1)) else m.group(0), new)
        else:
            new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unpublished(m.group(1)) else m.group(0), new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def committed_r():
    """Names and ids of the committed R.java: {(type, name): id} and the styleable arrays."""
    text = open(os.path.join(BASE, 'src/main/java/com/robot/aiya/R.java'), encoding='utf-8').read()
    ids, arrays, indexes = {}, {}, {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n  \}', text, re.S):
        kind, body = cls.group(1), cls.group(2)
        for m in re.finditer(r'public static final int (\w+) = (-?\w+);', body):
            value = int(m.group(2), 0)
            if kind == 'styleable':
                indexes[m.group(1)] = value
            else:
                ids[(kind, m.group(1))] = value
        for m in re.finditer(r'public static final int\[\] (\w+) = \{(.*?)\};', body, re.S):
            arrays[m.group(1)] = [int(x, 0) for x in re.findall(r'-?0x\w+|-?\d+', m.group(2))]
    for name, slots in arrays.items():
        for field, index in indexes.items():
            if field.startswith(name + '_') and index < len(slots) and slots[index] >> 24 == 0x7f:
                attr = field[len(name) + 1:]
                if not attr.startswith('android_') and ('attr', attr) not in ids:
                    ids[('attr', attr)] = slots[index]
    return ids


def link_resources(aars):
    work = os.path.join(TARGET, 'aapt')
    stamp = os.path.join(work, 'libs.stamp')
    key = '\n'.join(os.path.basename(a) for a in aars)
    flats, packages, assets = [], [], []
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key)
    if fresh:
        shutil.rmtree(work, ignore_errors=True)
        os.makedirs(work)
    public = public_framework_names() if fresh else None
    rewrite_attrs = set()
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(TARGET, 'aar', name)
        manifest = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(folder, 'assets')):
            assets.append(os.path.join(folder, 'assets'))
        res = os.path.join(folder, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(work, name + '.zip')
        if fresh:
            rewrite_library_res(res, rewrite_attrs, public)
            run('aapt2', 'compile', '--dir', res, '-o', flat)
        flats.append(flat)
    extra = os.path.join(work, 'extra.zip')
    if fresh:
        values = os.path.join(work, 'extra', 'values')
        os.makedirs(values)
        with open(os.path.join(values, 'attrs.xml'), 'w') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join(
                '  <attr name="android_%s" format="float|integer|boolean|color|dimension|reference|string" />\n' % a
                for a in sorted(rewrite_attrs)))
        run('aapt2', 'compile', '--dir', os.path.join(work, 'extra'), '-o', extra)
        open(stamp, 'w').write(key)
    flats.insert(0, extra)

    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    app_res = os.path.join(BASE, 'src/main/res')
    app_flat = os.path.join(work, 'app.zip')
    if os.environ.get('AIYA_SKIP_APP_RES') or not os.path.isdir(app_res):
        app_res = None
    if not os.path.exists(manifest) or os.environ.get('AIYA_SKIP_APP_RES'):
        manifest = os.path.join(work, 'AndroidManifest.xml')
        open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s" />\n'
                                  % APP_PACKAGE)
    if app_res:
        if os.path.exists(app_flat):
            os.remove(app_flat)
        run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)
        flats.append(app_flat)
    common = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', manifest, '--auto-add-overlay', '--no-version-vectors',
              '--warn-manifest-validation']
    for f in flats:
        common += ['-R', f]
    ids_file = os.path.join(work, 'ids.txt')
    run(*common, '--emit-ids', ids_file, '-o', os.path.join(work, 'probe.ap_'))
    real = {}
    for line in open(ids_file):
        m = re.match(r'([\w.]+):(\w+)/(\S+) = (0x\w+)', line.strip())
        if m:
            real[(m.group(2), m.group(3).replace('.', '_'))] = (m.group(1), m.group(3))
    stable = os.path.join(work, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(committed_r().items()):
            if (kind, name) in real:
                package, real_name = real[(kind, name)]
                f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, kind, real_name, value & 0xffffffff))
    java = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(java, ignore_errors=True)
    os.makedirs(java)
    args = common + ['--stable-ids', stable, '--java', java, '--extra-packages', ':'.join(sorted(set(packages))),
                     '-o', os.path.join(TARGET, 'resources.ap_')]
    app_assets = os.path.join(BASE, 'src/main/assets')
    for a in ([app_assets] if os.path.isdir(app_assets) else []) + assets:
        args += ['-A', a]
    run(*args)
    os.remove(os.path.join(java, *APP_PACKAGE.split('.'), 'R.java'))  # the committed R.java is the app's R
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (os.path.join(TARGET, 'resources.ap_'), manifest, APP_PACKAGE))


def main():
    copy_sources()
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    unpack_aars(aars)
    link_resources(aars)


main()
