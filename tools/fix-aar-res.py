#!/usr/bin/env python3
"""Copies each AAR's res/ into a form that Debian's aapt (aapt1, framework API 29) reads:
aapt2-only tags (<id>, <macro>) are rewritten or dropped, <public> pins are dropped, and
android: attributes the API 29 framework does not know are left out, as are the resource
folders for API 30 and later. usage: fix-aar-res.py <aar dir> <out dir> <framework attr list>"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

aars, out, attrs_file = sys.argv[1:4]
known = set(open(attrs_file).read().split())
ANDROID = '{http://schemas.android.com/apk/res/android}'
NEWER = re.compile(r'-v(\d+)')


def unknown_android(name):
    return name.startswith('android:') and name[8:] not in known


def expand(text):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)]), text)


def fix_values(path, dest):
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        if el.tag in ('id', 'dimen') and (el.tag == 'id' or (el.text or '').strip().endswith('%')):
            el.set('type', el.tag)
            el.tag = 'item'
        elif el.tag in ('macro', 'public', 'overlayable', 'staging-public-group', 'staging-public-group-final'):
            root.remove(el)
        elif el.tag == 'attr' and unknown_android(el.get('name', '')):
            root.remove(el)
        elif el.tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen or unknown_android(n):
                    el.remove(a)
                elif n.startswith('android:'):
                    a.attrib.pop('format', None)
                seen.add(n)
        elif el.tag == 'style':
            for it in list(el):
                if unknown_android(it.get('name', '')) or re.search(r'\?android:attr/(\w+)', it.text or '') and \
                        re.search(r'\?android:attr/(\w+)', it.text).group(1) not in known:
                    el.remove(it)
    for el in root.iter():
        if el.text and '@macro/' in el.text:
            el.text = expand(el.text)
    tree.write(dest, encoding='utf-8', xml_declaration=True)


def fix_xml(path, dest):
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = expand(text).replace('"@id/', '"@+id/')
    open(dest, 'w', encoding='utf-8').write(text)


ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
macros = {}
for values in __import__('glob').glob(os.path.join(aars, '*', 'res', 'values', '*.xml')):
    for el in ET.parse(values).getroot().iter('macro'):
        macros[el.get('name')] = (el.text or '').strip()
for aar in sorted(os.listdir(aars)):
    res = os.path.join(aars, aar, 'res')
    if not os.path.isdir(res):
        continue
    for sub in os.listdir(res):
        m = NEWER.search(sub)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(out, aar, 'res', sub), exist_ok=True)
        for f in os.listdir(os.path.join(res, sub)):
            src, dest = os.path.join(res, sub, f), os.path.join(out, aar, 'res', sub, f)
            if sub.startswith('values') and f.endswith('.xml'):
                fix_values(src, dest)
            elif f.endswith('.xml'):
                fix_xml(src, dest)
            else:
                shutil.copyfile(src, dest)
