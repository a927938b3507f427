# Prints the README's left-out list: each file of leftout.txt with the missing names that keep it out (from ./gaps).
import re,collections,sys
why=collections.defaultdict(collections.Counter)
for l in open('target/gaps/kotlin.txt'):
    m=re.match(r'(src/main/java/\S+?\.kt):\d+:\d+ (.*)',l)
    if not m: continue
    f,msg=m.groups()
    n=re.search(r"Unresolved reference '([^']+)'",msg)
    if n: why[f][n.group(1)]+=1
lines=open('target/gaps/java.txt').read().split('\n')
cur=None
for i,l in enumerate(lines):
    m=re.match(r'(src/main/java/\S+?\.java):\d+: error: (.*)',l)
    if m:
        cur=m.group(1); msg=m.group(2)
        p=re.search(r'package (\S+) does not exist',msg)
        if p: why[cur][p.group(1)]+=1
        if 'should be declared in a file named' in msg or 'duplicate class' in msg: why[cur]['(second copy of a class)']+=1
        continue
    s=re.match(r'\s+symbol:\s+(?:class|variable|method|static) (\S+)',l)
    if s and cur: why[cur][s.group(1).split('(')[0]]+=1
out=[]
for f in open('leftout.txt').read().split():
    k='src/main/java/'+f
    names=[n for n,_ in why[k].most_common(6)]
    out.append('- `%s`: %s'%(f, ', '.join(names) if names else 'uses left-out files'))
print('\n'.join(out))
