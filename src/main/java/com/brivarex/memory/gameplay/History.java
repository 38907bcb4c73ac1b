/*
 * Records add and remove entries for board positions in fixed arrays of 20000 slots. n is the next
 * free slot, and NewGame starts filling them again from 0.
 */
package com.brivarex.memory.gameplay;

public class History {
int []x;
int []y;
int []val;
boolean []isadd;

int n=0;
public void Add(int x,int y,int val){
isadd[n]=true;
this.val[n]=val;
this.x[n]=x;
this.y[n]=y;
n++;
 }

public void Remove(int x,int y,int val){
isadd[n]=false;
this.val[n]=val;
this.x[n]=x;
this.y[n]=y;
n++;
}
public History(){
x=new int[20000];
y=new int[20000];
isadd=new boolean[20000];
val=new int[20000];
}

public void NewGame(){
n=0;
}public void Pop(){
}
}
