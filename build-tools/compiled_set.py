#!/usr/bin/env python3
"""compiled_set.py LIST SRC_ROOT OUT_DIR
Copies the files LIST names under SRC_ROOT into OUT_DIR (emptied first), for kotlinc and javac.
LIST: one entry a line, relative to SRC_ROOT: a file, a folder (all below it) or an ant pattern (*, **);
'- entry' leaves a matching file out again (a copy of a class that is built elsewhere; say which after '#')."""
import fnmatch, os, re, shutil, sys

lst, src, out = sys.argv[1:4]


def matcher(pattern):
    pattern = pattern.rstrip('/')
    if os.path.isdir(os.path.join(src, pattern)):
        pattern += '/**'
    rx = re.escape(pattern).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.compile(rx + '$')


include, exclude = [], []
for line in open(lst, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    if line.startswith('-'):
        exclude.append(matcher(line[1:].strip()))
    else:
        include.append(matcher(line))

shutil.rmtree(out, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
        if any(m.match(rel) for m in include) and not any(m.match(rel) for m in exclude):
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(src, rel), os.path.join(out, rel))
            n += 1
print(f'compiled_set: {n} files from {src} -> {out}')
