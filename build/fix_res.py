"""Rewrites an AAR's res folder into the forms Debian's older aapt reads (see build/prepare.sh)."""
import os, re, subprocess, sys

res, framework = sys.argv[1], sys.argv[2]
known = set(re.findall(r'attr/([A-Za-z0-9_]+):', subprocess.run(
    ['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout))
macros = {}
for root, _, files in os.walk(res):
    for f in files:
        if f.endswith('.xml'):
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f)).read()):
                macros[k] = v
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(root, f)
        s = t = open(path).read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        s = re.sub(r'\s(android:([A-Za-z]+))="[^"]*"', lambda m: m.group(0) if m.group(2) in known else '', s)
        s = re.sub(r'<item name="android:([A-Za-z]+)">[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', s)
        s = re.sub(r'<attr name="android:([A-Za-z]+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', s)
        if os.path.basename(root).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(path, 'w').write(s)
