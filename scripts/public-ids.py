#!/usr/bin/env python3
"""Writes a values/public.xml that pins each resource the app defines to the number that the
code's id tables (unnamed/ColorRes, StringResourceIds, ViewIds, ...) give its name, so that a
table field and R agree. Only names defined under the app's res/ are pinned.
usage: public-ids.py JAVA_SRC_DIR RES_DIR OUT_RES_DIR"""
import glob, os, re, sys

java_dir, res_dir, out_dir = sys.argv[1:4]
TYPES = {0x06: 'color', 0x07: 'dimen', 0x09: 'id', 0x11: 'raw', 0x12: 'string', 0x13: 'style'}
FIELD = re.compile(r'public static int (\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21\d{8})\s*;')

tables = {}
for path in glob.glob(os.path.join(java_dir, '**', '*.java'), recursive=True):
    for name, value in FIELD.findall(open(path, encoding='utf-8').read()):
        number = int(value, 16) if value.startswith('0x') else int(value)
        kind = TYPES.get((number >> 16) & 0xff)
        if kind:
            tables[(kind, name)] = number

defined = {}
for path in glob.glob(os.path.join(res_dir, '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
    if folder == 'values':
        for tag, name in re.findall(r'<(string|color|dimen|style)\s+name="([^"]+)"', text):
            defined[(tag, name.replace('.', '_'))] = name
        for kind, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
            defined[(kind, name)] = name
        for name, kind in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
            defined[(kind, name)] = name
    else:
        name = os.path.basename(path).split('.')[0]
        defined[(folder, name)] = name
    defined.update((('id', name), name) for name in re.findall(r'"@\+id/(\w+)"', text))

os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
with open(os.path.join(out_dir, 'values', 'public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), number in sorted(tables.items(), key=lambda item: item[1]):
        if (kind, name) in defined:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, defined[(kind, name)], number))
            if kind == 'id':  # aapt v1 reads public.xml before the layouts that make ids with @+id
                out.write('    <item type="id" name="%s"/>\n' % name)
    out.write('</resources>\n')
