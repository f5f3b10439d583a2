#!/usr/bin/env python3
"""Grows build/sources.txt: tries the given files (default: every file of src/main/java) together with the
listed ones, drops each file that the compilers reject, and repeats until the set compiles; then writes the list.
usage: build/grow.py [PATH_PREFIX ...]    (run from the repo root; mvn must have run once online)"""
import os, re, shutil, subprocess, sys

LIST = 'build/sources.txt'
SRC = 'src/main/java/'
ERR = re.compile(r'^\[ERROR\] (?:file://)?%s/target/src/([^:\[]+\.(?:kt|java))' % re.escape(os.getcwd()))


def every_file():
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                yield os.path.relpath(os.path.join(d, f), SRC)


def main():
    listed = set(open(LIST).read().split()) if os.path.exists(LIST) else set()
    prefixes = sys.argv[1:]
    trying = listed | {f for f in every_file() if not prefixes or f.startswith(tuple(prefixes))}
    while trying:
        open(LIST, 'w').write(''.join(f + '\n' for f in sorted(trying)))
        for d in ('target/classes', 'target/kotlin-classes'):  # no class of an earlier try may stand in
            shutil.rmtree(d, ignore_errors=True)
        run = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], capture_output=True, text=True)
        bad = {m.group(1) for line in run.stdout.splitlines() if (m := ERR.match(line))}
        print('%d files, %d rejected' % (len(trying), len(bad)), flush=True)
        open('target/grow-rejected.txt', 'a').write(''.join(f + '\n' for f in sorted(bad)) + '--\n')
        open('target/grow-%d.log' % len(trying), 'w').write(run.stdout)
        snap = os.environ.get('GROW_SNAPSHOT')  # keep the classes of the first try that kotlinc passes
        if snap and bad and not any(f.endswith('.kt') for f in bad) and not os.path.exists(snap):
            shutil.copytree('target/classes', snap + '/classes')
            shutil.copytree('target/generated-sources/r', snap + '/r')
            open(snap + '/list.txt', 'w').write(''.join(f + '\n' for f in sorted(trying)))
        if run.returncode == 0:
            break
        if not bad:
            sys.stdout.write(run.stdout[-5000:])
            sys.exit('the build failed outside the listed files')
        trying -= bad
    print('compiles: %d files (%d new)' % (len(trying), len(trying - listed)))


if __name__ == '__main__':
    main()
