/*
 * Slices a sprite-sheet asset into rows*cols equal cells, stored row-major at index i*cols+j, and
 * scales each to the given width with height kept in proportion. For example, a 400x200 sheet with
 * 2 rows and 4 cols at width 50 gives 50x50 cells.
 */
package com.brivarex.memory;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class TBitmap {
	public int n;
	public int width,height;
	public int halfwidth,halfheight;
	public Bitmap[] bitmap;
	public int index=0;
	public void Draw_IndexBitmap(Canvas canvas)
	{
		
	}
	int rows,cols;

	public TBitmap(String name,int rows,int cols,int width)
	{
	Bitmap large;
	large= MemoryGameState.loadImageFromAsset(name);
	n=rows*cols;
	float w=large.getWidth()*1.0f/cols;
	float h=large.getHeight()*1.0f/rows;
	float r=width*1.0f/w;
	this.height=(int)(r*h);
	bitmap= new Bitmap[n];
	for (int i=0;i<rows;i++)
	{
		for (int j=0;j<cols;j++)
		{
			bitmap[i*cols+j]=Bitmap.createBitmap(large, (int)(j*w), (int)(i*h), (int)w, (int)h);
			bitmap[i*cols+j]=Bitmap.createScaledBitmap(bitmap[i*cols+j], width, height, false);
			
		}
	}
	this.width=width;
	this.halfwidth=this.width/2;
	this.halfheight=this.height/2;

	}
}
