#!/usr/bin/env python3
"""Build steps Maven has no plugin for (run at generate-sources by pom.xml):
1. AAR classes (and libs/*.jar) unpacked into the class paths.
2. Android resources: library res rewritten for aapt v1, public.xml made from the committed R files,
   aapt package, attr/anim type ids swapped (0x01 <-> 0x04), aapt's ids checked against the committed
   R files, R classes written for the library packages and com.vallato.framework, and Robolectric's
   test_config.properties written.
"""
import argparse, glob, io, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK_APK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = {'com.dalnevik.amos': 'src/main/java/com/dalnevik/amos/R.java',
         'com.dalnevik.commons': 'src/main/java/com/dalnevik/commons/R.java'}
# Own packages without a committed R: they get the full generated R.
OWN_PACKAGES = ['com.vallato.framework']
# ids the code uses as literals but no committed R names: (type, name) -> final id
PINS = {('style', 'dialog_frame'): 0x7f12045a, ('style', 'dialog_style'): 0x7f12045b}
# fixes anim's type id: 0x01 here, 0x04 in aapt's table before the swap
TYPE_PINS = {('anim', 'abc_fade_in'): 0x7f010000}
# library res priority for aapt (-S order, first wins); others follow by name
LIB_FIRST = ['material', 'pictureselector', 'permissionx', 'play-services', 'appcompat-resources', 'appcompat']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
for p, u in [('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'), ('xliff', 'urn:oasis:names:tc:xliff:document:1.2'),
             ('aapt', 'http://schemas.android.com/aapt')]:
    ET.register_namespace(p, u)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'fraction': 'fraction', 'plurals': 'plurals', 'style': 'style', 'attr': 'attr',
              'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array',
              'array': 'array', 'drawable': 'drawable', 'id': 'id'}


def log(msg):
    print('[android_build] ' + msg, flush=True)


def stamp_ok(path, key):
    try:
        return open(path).read() == key
    except OSError:
        return False


def file_key(*paths):
    return ';'.join('%s:%d:%d' % (p, os.path.getsize(p), int(os.path.getmtime(p))) for p in paths)


# ---------------------------------------------------------------- classes
def unpack_aar_classes(aar, dest, stamps):
    key = file_key(aar)
    st = os.path.join(stamps, os.path.basename(aar) + '.classes')
    if stamp_ok(st, key):
        return
    names = []
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as jz:
                for n in jz.namelist():
                    if n.endswith('/') or n.startswith('META-INF/') or n.endswith('module-info.class'):
                        continue
                    out = os.path.join(dest, n)
                    names.append(n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(jz.read(n))
    os.makedirs(stamps, exist_ok=True)
    open(st + '.list', 'w').write('\n'.join(names))
    open(st, 'w').write(key)


def unpack_classes(b):
    stamps = os.path.join(b, 'aar-stamps')
    main = set()
    for aar in sorted(glob.glob(os.path.join(b, 'aars/main/*.aar'))):
        main.add(os.path.basename(aar))
        unpack_aar_classes(aar, os.path.join(b, 'classes'), stamps)
    for aar in sorted(glob.glob(os.path.join(b, 'aars/test/*.aar'))):
        if os.path.basename(aar) not in main:
            unpack_aar_classes(aar, os.path.join(b, 'test-classes'), stamps)


def strip_comments(s):
    return re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', s, flags=re.S))


def parse_r(text):
    """-> ({(type, name): int}, {styleable: [ints or ('attr', name)]})"""
    s = strip_comments(text)
    ints, arrays = {}, {}
    parts = re.split(r'public\s+static\s+final\s+class\s+(\w+)\s*\{', s)
    for i in range(1, len(parts), 2):
        typ, body = parts[i], parts[i + 1]
        for m in re.finditer(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            ints[(typ, m.group(1))] = int(m.group(2), 0)
        for m in re.finditer(r'static\s+(?:final\s+)?int\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', body):
            vals = []
            for v in m.group(2).split(','):
                v = v.strip()
                if not v:
                    continue
                mm = re.match(r'(?:\w+\.)*R\.attr\.(\w+)$', v)
                vals.append(('attr', mm.group(1)) if mm else int(v, 0))
            arrays[m.group(1)] = vals
    return ints, arrays


def load_committed(base):
    ids, arrays, origin = {}, {}, {}
    errors = []
    for pkg, path in APP_R.items():
        i, a = parse_r(open(os.path.join(base, path), encoding='utf-8').read())
        for k, v in i.items():
            if k[0] == 'styleable':
                continue
            if k in ids and ids[k] != v:
                errors.append('%s.%s: %s has 0x%08x, %s has 0x%08x' % (k[0], k[1], origin[k], ids[k], pkg, v))
            ids[k] = v
            origin[k] = pkg
        for name, vals in a.items():
            vals = [i[v] if isinstance(v, tuple) else v for v in vals]
            idx = {n[len(name) + 1:]: v for (t, n), v in i.items() if t == 'styleable' and n.startswith(name + '_')}
            arrays[(pkg, name)] = (vals, idx)
    byval = {}
    for k, v in list(ids.items()) + list(PINS.items()):
        if v in byval and byval[v] != k:
            errors.append('0x%08x is both %s.%s and %s.%s' % (v, byval[v][0], byval[v][1], k[0], k[1]))
        byval[v] = k
    if errors:
        fail('committed R files disagree:\n  ' + '\n  '.join(errors))
    return ids, arrays


def fail(msg):
    print('[android_build] ERROR: ' + msg, file=sys.stderr, flush=True)
    sys.exit(1)


# ---------------------------------------------------------------- framework names
def framework_public(b):
    cache = os.path.join(b, 'res-cache', 'framework-public.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK_APK], capture_output=True, text=True).stdout
        names = set()
        for m in re.finditer(r'spec resource 0x01\w+ android:(\w+)/(\S+): flags=0x(\w+)', out):
            if int(m.group(3), 16) & 0x40000000:
                names.add(m.group(1) + '/' + m.group(2))
        os.makedirs(os.path.dirname(cache), exist_ok=True)
        open(cache, 'w').write('\n'.join(sorted(names)))
    return set(open(cache).read().split('\n'))


# ---------------------------------------------------------------- library res
def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


class LibRewriter:
    def __init__(self, fw):
        self.fw = fw
        self.fw_attrs = {n[5:] for n in fw if n.startswith('attr/')}
        self.macros = {}

    def macro(self, t):
        for _ in range(5):
            if t and '@macro/' in t:
                t = re.sub(r'@macro/(\w+)', lambda m: self.macros.get(m.group(1), m.group(0)), t)
        return t

    def android_ref_ok(self, text):
        if not text:
            return True
        for m in re.finditer(r'[?@]\*?android:(?:(\w+)/)?([\w.]+)', text):
            typ = m.group(1) or 'attr'
            if typ + '/' + m.group(2) not in self.fw:
                return False
        return True

    def values(self, src, dst):
        tree = ET.parse(src)
        root = tree.getroot()
        for el in list(root):
            if el.tag == 'macro':
                root.remove(el)
            elif el.tag in ('overlayable', 'staging-public-group', 'staging-public-group-final', 'public',
                            'public-group'):
                root.remove(el)
        for el in list(root):
            if el.tag == 'id':
                el.tag = 'item'
                el.set('type', 'id')
            if el.tag == 'dimen' and el.text and el.text.strip().endswith('%'):
                el.tag = 'item'
                el.set('type', 'dimen')
                el.set('format', 'fraction')
            if el.tag == 'declare-styleable':
                for a in list(el):
                    n = a.get('name') or ''
                    if a.tag == 'attr' and n.startswith('android:'):
                        if n[8:] not in self.fw_attrs:
                            el.remove(a)
                        elif 'format' in a.attrib:
                            del a.attrib['format']
            if el.tag == 'attr' and (el.get('name') or '').startswith('android:') and el.get('name')[8:] not in self.fw_attrs:
                root.remove(el)
                continue
            for it in el.iter():
                it.text = self.macro(it.text)
            if el.tag == 'style':
                p = el.get('parent') or ''
                if 'android:' in p and 'style/' + p.split('/')[-1].split(':')[-1] not in self.fw:
                    del el.attrib['parent']
                for it in list(el):
                    n = it.get('name') or ''
                    if n.startswith('android:') and n[8:] not in self.fw_attrs:
                        el.remove(it)
                    elif not self.android_ref_ok(it.text):
                        el.remove(it)
            elif not self.android_ref_ok(el.text) and el.tag != 'declare-styleable':
                root.remove(el)
        tree.write(dst, encoding='utf-8', xml_declaration=True)

    def other_xml(self, src, dst):
        s = open(src, encoding='utf-8').read()
        s = self.macro(re.sub(r'"@id/', '"@+id/', s))

        def attr(m):
            return '' if m.group(1) not in self.fw_attrs else m.group(0)
        s = re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"', attr, s)
        s = re.sub(r'(\s[\w:]+\s*=\s*")([?@]\*?android:[\w/]+)(")',
                   lambda m: m.group(0) if self.android_ref_ok(m.group(2)) else '', s)
        open(dst, 'w', encoding='utf-8').write(s)


def aar_package(z):
    m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
    return m.group(1).decode()


def prepare_libs(b, fw):
    """-> list of (aar name, package, res dir or None, R.txt text)"""
    libs = []
    rw = LibRewriter(fw)
    ver = 'rw6'
    for aar in sorted(glob.glob(os.path.join(b, 'aars/main/*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(b, 'libres', name)
        st = out + '.stamp'
        key = ver + file_key(aar)
        with zipfile.ZipFile(aar) as z:
            pkg = aar_package(z)
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if res and not stamp_ok(st, key):
                rw.macros = {}
                for n in res:
                    if n.split('/')[1].startswith('values') and n.endswith('.xml'):
                        for m in re.finditer(rb'<macro name="(\w+)">([^<]*)</macro>', z.read(n)):
                            rw.macros[m.group(1).decode()] = m.group(2).decode().strip()
                shutil.rmtree(out, ignore_errors=True)
                for n in res:
                    folder = n.split('/')[1]
                    if api_of(folder) > 29:
                        continue
                    dst = os.path.join(out, n[4:])
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if n.endswith('.xml'):
                        tmp = dst + '.in'
                        open(tmp, 'wb').write(z.read(n))
                        if folder.startswith('values'):
                            rw.values(tmp, dst)
                        else:
                            rw.other_xml(tmp, dst)
                        os.remove(tmp)
                    else:
                        open(dst, 'wb').write(z.read(n))
                open(st, 'w').write(key)
        libs.append((name, pkg, out if res else None, rtxt))
    order = lambda l: (next((i for i, p in enumerate(LIB_FIRST) if l[0].startswith(p)), len(LIB_FIRST)), l[0])
    return sorted(libs, key=order)


# ---------------------------------------------------------------- resource scan
def scan_defined(res_dirs):
    """-> {(type, name as in R): name as in res}"""
    defined = {}
    for rd in res_dirs:
        if not rd or not os.path.isdir(rd):
            continue
        for folder in os.listdir(rd):
            typ = folder.split('-')[0]
            fdir = os.path.join(rd, folder)
            for f in os.listdir(fdir):
                if typ != 'values':
                    defined[(typ, f.split('.')[0])] = f.split('.')[0]
                    continue
                if not f.endswith('.xml'):
                    continue
                try:
                    root = ET.parse(os.path.join(fdir, f)).getroot()
                except ET.ParseError as e:
                    fail('%s: %s' % (os.path.join(fdir, f), e))
                for el in root:
                    t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                    if t and el.get('name'):
                        defined.setdefault((t, el.get('name').replace('.', '_')), el.get('name'))
                    if el.tag == 'declare-styleable':
                        for a in el:
                            if a.tag == 'attr' and not a.get('name', '').startswith('android:'):
                                defined.setdefault(('attr', a.get('name')), a.get('name'))
    return defined


def write_public(b, ids, missing, defined):
    d = os.path.join(b, 'res-public', 'values')
    os.makedirs(d, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (t, n), v in sorted(ids.items()):
        if (t, n) in missing:
            continue
        if t == 'id':
            lines.append('  <item type="id" name="%s"/>' % n)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, defined.get((t, n), n), swap_id(v)))
    lines.append('</resources>')
    open(os.path.join(d, 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    return os.path.dirname(d)


# ---------------------------------------------------------------- type id swap
def swap_id(v):
    if (v >> 24) == 0x7f:
        t = (v >> 16) & 0xff
        if t == 1:
            return (v & 0xff00ffff) | 0x40000
        if t == 4:
            return (v & 0xff00ffff) | 0x10000
    return v


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))


def swap_value(buf, at):
    if buf[at + 3] in (1, 2, 7, 8):  # reference, attribute, dynamic reference/attribute
        swap_u32(buf, at + 4)


def patch_arsc(buf):
    _, hs, size = struct.unpack_from('<HHI', buf, 0)
    p = hs
    while p < size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, p)
        if ct == 0x200 and struct.unpack_from('<I', buf, p + 8)[0] == 0x7f:
            patch_package(buf, p, chs, csz)
        p += csz


def patch_package(buf, p, hs, size):
    type_strings = struct.unpack_from('<I', buf, p + 268)[0]
    sp = p + type_strings
    shs = struct.unpack_from('<H', buf, sp + 2)[0]
    o1, o4 = sp + shs, sp + shs + 12
    a, d = struct.unpack_from('<I', buf, o1)[0], struct.unpack_from('<I', buf, o4)[0]
    struct.pack_into('<I', buf, o1, d)
    struct.pack_into('<I', buf, o4, a)
    q = p + hs
    while q < p + size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, q)
        if ct in (0x201, 0x202) and buf[q + 8] in (1, 4):
            buf[q + 8] = 5 - buf[q + 8]
        if ct == 0x201:
            if buf[q + 9] & 1:
                fail('sparse type chunk not handled')
            count, start = struct.unpack_from('<II', buf, q + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, q + chs + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = q + start + off
                esz, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 1:
                    swap_u32(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    for k in range(n):
                        m = e + esz + 12 * k
                        swap_u32(buf, m)
                        swap_value(buf, m + 4)
                else:
                    swap_value(buf, e + 8)
        q += csz


def patch_xml(buf):
    _, hs, size = struct.unpack_from('<HHI', buf, 0)
    p = hs
    while p < size:
        ct, chs, csz = struct.unpack_from('<HHI', buf, p)
        if ct == 0x180:
            for i in range((csz - chs) // 4):
                swap_u32(buf, p + chs + 4 * i)
        elif ct == 0x102:
            ext = p + chs
            start, asz, cnt = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(cnt):
                swap_value(buf, ext + start + i * asz + 12)
        elif ct == 0x104:
            swap_value(buf, p + chs + 4)
        p += csz


def patch_apk(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                buf = bytearray(data)
                patch_arsc(buf)
                data = bytes(buf)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                buf = bytearray(data)
                patch_xml(buf)
                data = bytes(buf)
            zout.writestr(info, data)
    os.replace(tmp, apk)


# ---------------------------------------------------------------- R output
def java_r(pkg, ints, arrays, header):
    by = {}
    for (t, n), v in ints.items():
        by.setdefault(t, []).append((n, v))
    for n, vals in arrays.items():
        by.setdefault('styleable', [])
    out = ['/* %s */' % header, 'package %s;' % pkg, '', 'public final class R {']
    for t in sorted(by):
        out.append('  public static final class %s {' % t)
        if t == 'styleable':
            for n in sorted(arrays):
                out.append('    public static final int[] %s = {%s};' % (n, ', '.join('0x%08x' % v for v in arrays[n])))
        for n, v in sorted(by[t]):
            out.append('    public static final int %s = 0x%08x;' % (n, v) if t != 'styleable'
                       else '    public static final int %s = %d;' % (n, v))
        out.append('  }')
    out.append('}')
    return '\n'.join(out) + '\n'


def write_java(gen, pkg, text):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    p = os.path.join(d, 'R.java')
    if not (os.path.exists(p) and open(p).read() == text):
        open(p, 'w').write(text)


def rtxt_symbols(rtxt):
    ints, arrays = set(), set()
    for line in rtxt.splitlines():
        f = line.split()
        if len(f) >= 3:
            (arrays if f[0] == 'int[]' else ints).add((f[1], f[2]))
    return ints, arrays


def library_r(rtxts, ints, arrays):
    want_i, want_a = set(), set()
    for t in rtxts:
        i, a = rtxt_symbols(t)
        want_i |= i
        want_a |= a
    oi, oa, lost = {}, {}, []
    for (t, n) in want_i:
        if (t, n) in ints:
            oi[(t, n)] = ints[(t, n)]
        elif t == 'styleable':
            # an android attr dropped for API 29: point at the app attr of the same name, if any
            st, _, at = n.partition('_android_')
            alias = ints.get(('styleable', st + '_' + at))
            if alias is None:
                lost.append(t + '.' + n)
            oi[(t, n)] = alias if alias is not None else 0
        else:
            lost.append(t + '.' + n)
            oi[(t, n)] = 0
    for (t, n) in want_a:
        oa[n] = arrays.get(n, [])
        if n not in arrays:
            lost.append('styleable[].' + n)
    return oi, oa, lost


# ---------------------------------------------------------------- main
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--build-dir', required=True)
    ap.add_argument('--lenient', default='false')
    a = ap.parse_args()
    base, b = os.path.abspath(a.basedir), os.path.abspath(a.build_dir)
    lenient = a.lenient.lower() in ('true', '1', 'yes', '')
    os.chdir(base)
    unpack_classes(b)

    ids, committed_arrays = load_committed(base)
    fw = framework_public(b)
    libs = prepare_libs(b, fw)
    app_res = os.path.join(base, 'src/main/res')
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    defined = scan_defined([app_res] + [l[2] for l in libs])
    want = dict(ids)
    want.update(PINS)
    missing = {k for k in want if k[0] != 'id' and k not in defined}
    problems = sorted('%s/%s' % k for k in missing)
    for (pkg, st), _ in committed_arrays.items():
        if ('styleable', st) not in defined:
            problems.append('styleable/%s' % st)
    if problems:
        msg = '%d resources named by the committed R files (or pinned) are missing:\n  %s' % (
            len(problems), '\n  '.join(problems))
        if not lenient:
            fail(msg + '\n(-Dres.lenient=true only warns)')
        log('WARNING (res.lenient): ' + msg)
    public = dict(want)
    public.update(TYPE_PINS)
    pub_dir = write_public(b, public, missing, defined)

    out = os.path.join(b, 'res')
    gen = os.path.join(out, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-S', pub_dir, '-S', app_res]
    for l in libs:
        if l[2]:
            cmd += ['-S', l[2]]
    cmd += ['-A', os.path.join(base, 'src/main/assets'), '-I', FRAMEWORK_APK, '-F', apk, '-m', '-J', gen]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        fail('aapt package failed')
    patch_apk(apk)
    rfiles = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    if len(rfiles) != 1:
        fail('expected one R.java from aapt, found %s' % rfiles)
    ints, arrays = parse_r(re.sub(r'0x7f0[14][0-9a-fA-F]{4}', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)),
                                  open(rfiles[0]).read()))

    diffs = []
    for k, v in sorted(want.items()):
        if k in missing:
            continue
        got = ints.get(k)
        if got != v:
            diffs.append('%s.%s: committed 0x%08x, aapt %s' % (k[0], k[1], v, 'none' if got is None else '0x%08x' % got))
    for (pkg, st), (vals, idx) in sorted(committed_arrays.items()):
        if ('styleable', st) not in defined:
            continue
        if arrays.get(st) != vals:
            diffs.append('%s styleable %s: committed %s, aapt %s' % (
                pkg, st, ['0x%08x' % v for v in vals], ['0x%08x' % v for v in arrays.get(st) or []]))
        for n, v in sorted(idx.items()):
            if ints.get(('styleable', st + '_' + n)) != v:
                diffs.append('%s styleable %s_%s: committed %d, aapt %s' % (pkg, st, n, v, ints.get(('styleable', st + '_' + n))))
    if diffs:
        fail('aapt ids differ from the committed R files:\n  ' + '\n  '.join(diffs))

    rgen = os.path.join(b, 'generated-sources', 'r')
    keep = set()
    bypkg = {}
    for l in libs:
        bypkg.setdefault(l[1], []).append(l[3])
    lost_all = []
    for pkg, rtxts in sorted(bypkg.items()):
        if pkg in APP_R or pkg in OWN_PACKAGES:
            continue
        oi, oa, lost = library_r(rtxts, ints, arrays)
        lost_all += ['%s: %s' % (pkg, x) for x in lost]
        write_java(rgen, pkg, java_r(pkg, oi, oa, 'generated by build/android_build.py from aapt, library R.txt'))
        keep.add(pkg)
    for pkg in OWN_PACKAGES:
        write_java(rgen, pkg, java_r(pkg, ints, arrays, 'generated by build/android_build.py from aapt'))
        keep.add(pkg)
    for d, _, files in os.walk(rgen):
        for f in files:
            pkg = os.path.relpath(d, rgen).replace(os.sep, '.')
            if pkg not in keep:
                os.remove(os.path.join(d, f))
    if lost_all:
        open(os.path.join(out, 'library-r-missing.txt'), 'w').write('\n'.join(sorted(lost_all)) + '\n')
        log('%d library R symbols have no resource here (set to 0/alias): see %s' % (
            len(lost_all), os.path.join(out, 'library-r-missing.txt')))

    cfg = os.path.join(b, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dalnevik.amos\n' % (
            manifest, apk))
    log('resources: %s (%d ids checked against the committed R files)' % (apk, len(want) - len(missing)))


if __name__ == '__main__':
    main()
