#!/usr/bin/env python3
"""Prepares the Android build for plain Maven (run by exec-maven-plugin at generate-sources).

1. Copies src/main/java, less the files listed in left-out.txt (all of them when ALL is true), to target/sources.
2. Unzips each AAR that maven-dependency-plugin copied to target/aars, and its classes into target/classes.
3. Mends the AARs' resources where Debian's aapt v1 couldn't read them, builds a small package of the framework
   attributes newer than framework-res.apk (with aapt v1), and runs aapt2 compile and link: the app's R, one R
   class a library, target/resources.ap_. The attribute ids the code hard-codes are pinned by
   buildtools/stable-ids.txt.
4. Writes the properties Robolectric reads to find the manifest and the resources.

Usage: prepare.py BASEDIR TARGET ANDROID_ALL_JAR ALL
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target, android_all, everything = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4] == 'true'
APP_PACKAGE = 'com.elmerio.aloyayri'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')


def sources():
    left = set()
    path = os.path.join(base, 'left-out.txt')
    if os.path.exists(path) and not everything:
        for line in open(path, encoding='utf-8'):
            line = line.split('#')[0].strip()
            if line:
                left.add(line)
    src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'sources')
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, base)
            if rel in left:
                continue
            dest = os.path.join(out, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)
    # Plain stand-ins for the libraries that Maven Central doesn't serve (README: Stand-ins).
    stubs = os.path.join(base, 'stubs/android/src')
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, dirs_exist_ok=True)


def unzip_jar(data_or_path, classes):
    names = []
    with zipfile.ZipFile(data_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.endswith('module-info.class') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', n):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module') and not n.startswith('META-INF/services/'):
                continue
            z.extract(info, classes)
            names.append(n)
    return names


def aars():
    """Unzips each AAR once; returns [(dir, package)]."""
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    result = []
    libraries = set()
    versions = {}
    for a, v in re.findall(r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>',
                           open(os.path.join(base, 'pom.xml'), encoding='utf-8').read()):
        versions.setdefault(a, set()).add(v)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)
        d = os.path.join(target, 'aar', name[:-4])
        same = [a for a in versions if name.startswith(a + '-') and name[len(a) + 1].isdigit()]
        if same and not any(name == f'{a}-{v}.aar' for a in same for v in versions[a]):
            # another version of a listed library, left from an earlier library list
            os.remove(aar)
            shutil.rmtree(d, ignore_errors=True)
            continue
        stamp = os.path.join(d, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            names = []
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    names += unzip_jar(jar, classes)
            mend_res(os.path.join(d, 'res'))
            with open(stamp, 'w') as f:
                f.write('\n'.join(names))
        libraries.update(open(stamp).read().split('\n'))
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
        result.append((d, m.group(1) if m else None))
    # Classes compiled from sources that have since left the build must not stay behind.
    for root, _, files in os.walk(classes):
        for name in files:
            full = os.path.join(root, name)
            if os.path.relpath(full, classes) not in libraries:
                os.remove(full)
    return result


def mend_res(res):
    """Rewrites in place what aapt v1 rejects in a library's resources."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(path, encoding='utf-8').read(), re.S):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros.get(mm.group(1), mm.group(0)), new)
        if '/values' in path.replace(os.sep, '/'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)

            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
        elif '/layout' in path.replace(os.sep, '/'):
            new = new.replace('="@id/', '="@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unify_attrs(dirs):
    """Gives an attribute that several libraries declare with different formats the union of those formats."""
    pattern = r'<attr\s+(?:format="([^"]*)"\s+name="([\w.]+)"|name="([\w.]+)"\s+format="([^"]*)")'
    paths = [p for d in dirs for p in glob.glob(os.path.join(d, 'values*', '*.xml'))]
    formats = {}
    for path in paths:
        for f1, n1, n2, f2 in re.findall(pattern, open(path, encoding='utf-8').read()):
            formats.setdefault(n1 or n2, set()).update((f1 or f2).split('|'))
    changed = set()
    for path in paths:
        text = open(path, encoding='utf-8').read()
        def union(m):
            name = m.group(2) or m.group(3)
            return f'<attr format="{"|".join(sorted(formats[name]))}" name="{name}"'
        new = re.sub(pattern, union, text)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
            changed.add(os.path.dirname(os.path.dirname(path)))
    return changed


def extra_attrs():
    """A package 'android' declaring the attributes of API 30-35 that framework-res.apk (API 29) lacks."""
    apk = os.path.join(target, 'android-extra.apk')
    if os.path.exists(apk):
        return apk
    work = os.path.join(target, 'android-extra')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    out = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    real = dict((n, int(v)) for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out))
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'android:attr/(\w+)', dump))
    missing = sorted((n, v) for n, v in real.items() if n not in have and (v >> 16) == 0x0101)
    for _ in range(3):
        with open(os.path.join(work, 'res', 'values', 'attrs.xml'), 'w') as f:
            f.write('<resources>\n')
            for n, _ in missing:
                f.write(f'  <attr name="{n}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n')
            f.write('</resources>\n')
        with open(os.path.join(work, 'res', 'values', 'public.xml'), 'w') as f:
            f.write('<resources>\n')
            for n, v in missing:
                f.write(f'  <public type="attr" name="{n}" id="0x{v:08x}"/>\n')
            f.write('</resources>\n')
        with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                            '-S', os.path.join(work, 'res'), '-I', FRAMEWORK, '-F', apk], capture_output=True, text=True)
        if r.returncode == 0:
            break
        # attributes that the framework holds privately already
        taken = set(re.findall(r'Attribute "(\w+)" has already been defined', r.stderr))
        missing = [(n, v) for n, v in missing if n not in taken]
    else:
        sys.exit('aapt failed on the extra attributes:\n' + r.stderr[-5000:])
    return apk


def parse_rtxt(path):
    entries = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return entries


def write_r(package, symbols, out_dir):
    by_type = {}
    for (typ, name), (kind, value) in sorted(symbols.items()):
        by_type.setdefault(typ, []).append((kind, name, value))
    lines = [f'package {package};', '', 'public final class R {']
    for typ, items in sorted(by_type.items()):
        lines.append(f'  public static final class {typ} {{')
        for kind, name, value in items:
            java = 'int[]' if kind == 'int[]' else 'int'
            value = value.replace('{', 'new int[] {') if kind == 'int[]' else value
            lines.append(f'    public static {java} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out_dir, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def compile_res(res, flat):
    """aapt2 compile of one res folder into a zip of .flat files."""
    r = subprocess.run(['aapt2', 'compile', '--dir', res, '-o', flat + '.tmp'], capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt2 compile failed on ' + res + ':\n' + r.stderr[-20000:])
    os.replace(flat + '.tmp', flat)


def resources(libs):
    gen = os.path.join(target, 'generated-sources', 'r')
    symbols_dir = os.path.join(target, 'r-symbols')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--non-final-ids', '--no-version-vectors',
           '--manifest', manifest, '-I', FRAMEWORK, '-I', extra_attrs(),
           '--stable-ids', os.path.join(base, 'buildtools', 'stable-ids.txt'),
           '--custom-package', APP_PACKAGE, '--java', gen,
           '--output-text-symbols', os.path.join(symbols_dir, 'R.txt'),
           '-o', os.path.join(target, 'resources.ap_')]
    # overlays: the last one given wins, so the libraries come first and the app's own res last
    for d in unify_attrs([os.path.join(d, 'res') for d, _ in libs if os.path.isdir(os.path.join(d, 'res'))]):
        # its compiled form is stale
        flat = os.path.join(os.path.dirname(d), 'res.flat.zip')
        if os.path.exists(flat):
            os.remove(flat)
    for d, _ in libs:
        flat = os.path.join(d, 'res.flat.zip')
        if os.path.isdir(os.path.join(d, 'res')) and not os.path.exists(flat):
            compile_res(os.path.join(d, 'res'), flat)
        if os.path.exists(flat):
            cmd += ['-R', flat]
    app_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(app_res):
        flat = os.path.join(target, 'res.flat.zip')
        compile_res(app_res, flat)
        cmd += ['-R', flat]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt2 link failed:\n' + r.stderr[-20000:])
    merged = parse_rtxt(os.path.join(symbols_dir, 'R.txt'))
    per_package = {}
    for d, package in libs:
        rtxt = os.path.join(d, 'R.txt')
        if package and package != APP_PACKAGE and os.path.exists(rtxt):
            keys = per_package.setdefault(package, set())
            keys.update(parse_rtxt(rtxt).keys())
    for package, keys in per_package.items():
        write_r(package, {k: merged[k] for k in keys if k in merged}, gen)


def robolectric_config():
    d = os.path.join(target, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(manifest)}\n')
        f.write(f'android_resource_apk={os.path.abspath(os.path.join(target, "resources.ap_"))}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


sources()
resources(aars())
robolectric_config()
os.makedirs(os.path.join(target, 'tmp'), exist_ok=True)
