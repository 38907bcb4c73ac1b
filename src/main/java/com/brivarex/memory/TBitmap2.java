/*
 * Slices a sprite-sheet asset into rows*cols equal cells, stored row-major at index i*cols+j.
 * Every cell is scaled to one size, chosen by the constructor: a width with height in proportion,
 * a fixed width and height, or a height with width in proportion.
 */
package com.brivarex.memory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TBitmap2 {
	public int n;
	public int width,height;
	public int halfwidth,halfheight;
	public Bitmap[] bitmap;
	public int index=0;
	public void Draw_IndexBitmap(Canvas canvas)
	{
		
	}
	int rows,cols;

	/**
	 * For example, a 300x100 single-cell sheet at width 150 is scaled to 150x50.
	 */
	public TBitmap2(String name,int rows,int cols,int width)
	{
	Bitmap large;
	large= MemoryGameState.loadImageFromAsset(name);
	n=rows*cols;
	Paint paint = new Paint();
	paint.setAntiAlias(true);
	paint.setFilterBitmap(true);
	paint.setDither(true);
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
	/**
	 * Stretches each cell to exactly width by height, whatever the cell's own aspect ratio.
	 */
	public TBitmap2(String name,int rows,int cols,int width,int height)
	{
	Bitmap large;
	large=MemoryGameState.loadImageFromAsset(name);
	n=rows*cols;
	float w=large.getWidth()*1.0f/cols;
	float h=large.getHeight()*1.0f/rows;
	float r=height*1.0f/h;
	this.width=(int)(r*w);
	
	bitmap= new Bitmap[n];
	for (int i=0;i<rows;i++)
	{
		for (int j=0;j<cols;j++)
		{
			bitmap[i*cols+j]=Bitmap.createBitmap(large, (int)(j*w), (int)(i*h), (int)w, (int)h);
			bitmap[i*cols+j]=Bitmap.createScaledBitmap(bitmap[i*cols+j], width, height, false);
		}
	}
	this.height=height;
	this.width=width;
	this.halfwidth=this.width/2;
	this.halfheight=this.height/2;

	}
	/**
	 * In the scaling call, width is the field computed from the height ratio; e.g. a 300x100 sheet
	 * at height 50 gives r 0.5 and width 150. The byHeight flag only selects this overload.
	 */
	public TBitmap2(String name,int rows,int cols,int height,boolean byHeight)
	{
	Bitmap large;
	large= MemoryGameState.loadImageFromAsset(name);
	n=rows*cols;
	float w=large.getWidth()*1.0f/cols;
	float h=large.getHeight()*1.0f/rows;
	float r=height*1.0f/h;
	this.width=(int)(r*w);
	bitmap= new Bitmap[n];
	for (int i=0;i<rows;i++)
	{
		for (int j=0;j<cols;j++)
		{
			bitmap[i*cols+j]=Bitmap.createBitmap(large, (int)(j*w), (int)(i*h), (int)w, (int)h);
			bitmap[i*cols+j]=Bitmap.createScaledBitmap(bitmap[i*cols+j], width, height, false);
		}
	}
	this.height=height;
	this.halfwidth=this.width/2;
	this.halfheight=this.height/2;

	}
}
