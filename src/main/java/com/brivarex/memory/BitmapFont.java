/*
 * Loads a bitmap font from a text description asset and draws strings with it on a Canvas. A
 * constructor reads the description through readTextFile. It takes the atlas image name, glyph
 * height and glyph count, then one CHAR line per glyph, and cuts each glyph out of the atlas into
 * fontImage. Every lookup goes through MapChar, a binary search over the characters in file order,
 * so the CHAR lines must be sorted by character. Measuring and drawing use the same advance: the
 * glyph width plus CHAR_SPACE, or spacewidth for a character the font lacks.
 */
package com.brivarex.memory;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class BitmapFont {
	
	public Bitmap fontImage[];

	private int fontWidth;
	private int fontHeight;
	private int numOfChar;
	/**
	 * Advance in pixels for any character without a CHAR line, such as a space.
	 */
	private int spacewidth = 12;

	/**
	 * Parallel arrays indexed by glyph number in CHAR line order; mapChar must ascend for MapChar
	 * to work.
	 */
	private int charPosX[], charPosY[];

	private char mapChar[], spaceChar=' ';
	
	private int charWidth[];
	
    private int charIndex= -1;
    


	 /**
	  * ALIGN_LEFT starts text at x and ALIGN_RIGHT ends it at x; any other value centres it on x.
	  */
	 public static int ALIGN_LEFT = 0,
	  ALIGN_RIGHT = 1,
	  ALIGN_CENTER = 2;
	public static int LINE_SPACE = 5;
	public static int CHAR_SPACE = 1;
	int infowrap[] = new int[100];
	
	/**
	 * Parses in five steps, and each step waits for a line that starts with its keyword, so lines
	 * before it that don't match are skipped. A valid description has an IMAGE line,
	 * COMMOND_WIDTH, COMMOND_HEIGHT and NUM_OF_CHAR lines, then NUM_OF_CHAR CHAR lines.
	 */
	public BitmapFont(String filename, boolean utf8) {
		
		
		//Read text from file
		    StrString = readTextFile(filename, utf8);
		
		String lineEnd = "\n";


        // With "\n\r" endings only the '\n' is consumed, and trim removes the '\r' that then
        // starts the next line. Files with "\r\n" keep lineEnd "\n" and lose their trailing '\r'
        // to trim in the same way.
        if (StrString.indexOf("\n\r") >= 0) lineEnd="\n\r";
        if (!StrString.endsWith(lineEnd)) StrString += lineEnd;
        
        String AValue="";
        String imagesfontfile="";
        int next_lineEnd;
        byte step=0;
        int char_count = 0;
        while( step < 5 )
        {
               // an incomplete description leaves the font without images
               if((next_lineEnd= StrString.indexOf(lineEnd))>=0 )
                     AValue =StrString.substring(0,next_lineEnd);
               else
            	   {
            	   return;
            	   }
               StrString = StrString.substring(next_lineEnd+1);
               
               String finalString = AValue.trim();
			
               switch (step){
                  case 0: //GET IMAGES
                     // indexOf(...)==0 checks that the trimmed line starts with the keyword; the
                     // value is everything after the first space, trimmed.
                     if (finalString.indexOf("IMAGE")==0)
                     {
                        imagesfontfile = finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim();
                        step++;
                     }
                     break;
                  case 1://GET COMMOND_WIDTH
                     if (finalString.indexOf("COMMOND_WIDTH")==0)
                     {
                        fontWidth = Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim());
                        step++;
                     }
                     break;
                  case 2: //GET COMMOND_HEIGHT
                     if (finalString.indexOf("COMMOND_HEIGHT")==0)
                     {
                        fontHeight = Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim());
                        step++;
                     }
                     break;
                  case 3: //GET NUM_OF_CHAR
                     if (finalString.indexOf("NUM_OF_CHAR")==0)
                     {
                        this.numOfChar = Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim());
                        
                        // All per-glyph arrays are sized here, so any CHAR line is read only after
                        // NUM_OF_CHAR.
                        fontImage = new Bitmap[numOfChar];
                        charPosX = new int[numOfChar];
      				    charPosY = new int[numOfChar];
      				    mapChar = new char[numOfChar];
      				    charWidth = new int[numOfChar];
                        step++;
                     }
                     break;
                  case 4: //GET CHAR
                	  
                	  if (finalString.indexOf("CHAR")==0)
                	  {
                		  // CHAR <char> <x> <y> <width>
                		  String str = finalString.substring(finalString.indexOf(" ")+1).trim();
                		  // Trace of "CHAR A 10 20 8": str is "A 10 20 8" and c is 'A'; xstart 2
                		  // and strindex 4 give x 10, the rest "20 8" gives y 20, and "8" gives
                		  // width 8.
                		  char c = str.charAt(0);
                		  int xstart = str.indexOf(" ")+1;
                		  int strindex = str.indexOf(" ", xstart);
                		  int  x = Integer.parseInt(str.substring(xstart,strindex).trim());
                		  str = str.substring(strindex+1).trim();
                		  strindex = str.indexOf(" ");
                		  int   y = Integer.parseInt(str.substring(0,strindex).trim());
                		  str = str.substring(strindex+1).trim();
                		  strindex = str.indexOf(" ");
                		  int  w = Integer.parseInt(str.trim());
                		  
                		  charPosX[char_count] = x;
                		  charPosY[char_count] = y;
              				mapChar[char_count]=c;
                		  charWidth[char_count]=w;
                		  
                		  char_count ++;
                		  
                    	  // Parsing ends after NUM_OF_CHAR glyphs, and any further lines are never
                    	  // read.
                    	  if (char_count < numOfChar) 
                    		  continue;
                    	  else
                    		  {
                    		    step++;  
                    		  }
                    		  

                	  }
                	  
                 
                     break;
                  case 5:
                	  step++;
                     break;
                 default:
                     break;
               }
               
            }
         StrString =null;
       
        Bitmap b =  MemoryGameState.loadImageFromAsset(imagesfontfile);
        
        
        Log.d("Width"," "+b.getWidth());
        Log.d("height"," "+b.getHeight());
        
        for (int i = 0; i < numOfChar; i++) {
            // Every glyph uses the shared fontHeight; only its width varies.
            fontImage[i] = Bitmap.createBitmap(b, charPosX[i], charPosY[i], charWidth[i], fontHeight);
            
        }
        
                     
	}
	float scale=1;
	public BitmapFont(String filename, boolean utf8, float scale_){
		
		this.scale = scale_;
		
		
		//Read text from file
		 StrString = readTextFile(filename, utf8);
		
		String lineEnd = "\n";


        if (StrString.indexOf("\n\r") >= 0) lineEnd="\n\r";
        if (!StrString.endsWith(lineEnd)) StrString += lineEnd;
        
        String AValue="";
        String imagesfontfile="";
        int next_lineEnd;
        byte step=0;
        int char_count = 0;
        while( step < 5 )
        {
               // an incomplete description leaves the font without images
               if((next_lineEnd= StrString.indexOf(lineEnd))>=0 )
                     AValue =StrString.substring(0,next_lineEnd);
               else
            	   {
            	   return;
            	   }
               StrString = StrString.substring(next_lineEnd+1);
               
               String finalString = AValue.trim();
			
               switch (step){
                  case 0: //GET IMAGES
                     if (finalString.indexOf("IMAGE")==0)
                     {
                        imagesfontfile = finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim();
                        step++;
                     }
                     break;
                  case 1://GET COMMOND_WIDTH
                     if (finalString.indexOf("COMMOND_WIDTH")==0)
                     {
                        fontWidth = (int) (Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim()));
                        step++;
                     }
                     break;
                  case 2: //GET COMMOND_HEIGHT
                     if (finalString.indexOf("COMMOND_HEIGHT")==0)
                     {
                        fontHeight = Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim());
                        step++;
                     }
                     break;
                  case 3: //GET NUM_OF_CHAR
                     if (finalString.indexOf("NUM_OF_CHAR")==0)
                     {
                        this.numOfChar = Integer.parseInt(finalString.substring(finalString.indexOf(" ")+1,finalString.length()).trim());
                        
                        fontImage = new Bitmap[numOfChar];
                        charPosX = new int[numOfChar];
      				    charPosY = new int[numOfChar];
      				    mapChar = new char[numOfChar];
      				    charWidth = new int[numOfChar];
                        step++;
                     }
                     break;
                  case 4: //GET CHAR
                	  
                	  if (finalString.indexOf("CHAR")==0)
                	  {
                		  // CHAR <char> <x> <y> <width>
                		  String str = finalString.substring(finalString.indexOf(" ")+1).trim();
                		  char c = str.charAt(0);
                		  int xstart = str.indexOf(" ")+1;
                		  int strindex = str.indexOf(" ", xstart);
                		  int  x = Integer.parseInt(str.substring(xstart,strindex).trim());
                		  str = str.substring(strindex+1).trim();
                		  strindex = str.indexOf(" ");
                		  int   y = Integer.parseInt(str.substring(0,strindex).trim());
                		  str = str.substring(strindex+1).trim();
                		  strindex = str.indexOf(" ");
                		  int  w = Integer.parseInt(str.trim());
                		  
                		  charPosX[char_count] = x;
                		  charPosY[char_count] = y;
              				mapChar[char_count]=c;
                		  charWidth[char_count]=w;
                		  
                		  char_count ++;
                		  
                    	  if (char_count < numOfChar) 
                    		  continue;
                    	  else
                    		  {
                    		    step++;  
                    		  }
                    		  

                	  }
                	  
                 
                     break;
                  case 5:
                	  step++;
                     break;
                 default:
                     break;
               }
               
            }
         StrString =null;
       
        Bitmap b =  MemoryGameState.loadImageFromAsset(imagesfontfile);
        
        
        Log.d("Width"," "+b.getWidth());
        Log.d("height"," "+b.getHeight());
        
        for (int i = 0; i < numOfChar; i++) {
            Bitmap bi = Bitmap.createBitmap(b, charPosX[i], charPosY[i], charWidth[i], fontHeight);
            // The width is scaled before the bitmap, so measuring uses scaled widths. With scale
            // 1.5 a glyph 8 by 20 becomes 12 by 30, while CHAR_SPACE and spacewidth stay unscaled.
            charWidth[i] = (int) (charWidth[i] * scale);
            fontImage[i] = Bitmap.createScaledBitmap(bi, charWidth[i], (int) (fontHeight * scale ), true);
        }
        // Lines advance by the scaled height, like the glyphs.
        fontHeight = (int) (fontHeight * scale);
	}

	


	 /**
	  * Returns the text up to and including the last '/', e.g. "fonts/main.txt" gives "fonts/". It
	  * returns null when there is no '/' or the '/' is the first character.
	  */
	 public String getDirectoryOfFile(String filename)
	  {
	    String directoryName = null;
	    int index = filename.lastIndexOf ('/');
	    // Is there a file name in the given filename?
	    if (index > 0)
	    {
	      // Yes -> get the directory part
	      directoryName = filename.substring (0, index + 1);
	    }
	    return directoryName;
	  } 
	 
	 
	  /**
	   * Reads a whole asset into a buffer sized by available(). It decodes the bytes as UTF-8, or
	   * with the platform default charset when utf8 is false.
	   */
	  public static String readTextFile(String filename, boolean utf8) {
		    
		    // Get the AssetManager
		    AssetManager assetManager = MainActivity.activity.getAssets();

		    byte[] buffer= null;

	        try {
	        	

		    	 InputStream istr= assetManager.open(filename);
					 
					 buffer = new byte[istr.available()];
					
					istr.read(buffer);
			                   istr.close();
			                    	
			    } catch(IOException error) {

				error.printStackTrace();

			}
	        
	        String tempString = null;
	        try {
			
	        	if(utf8)
	        		tempString = new String(buffer, "UTF-8");
	        	else
	        		tempString = new String(buffer);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}


		    return tempString;

		  }

	 /**
	  * Binary search that returns the glyph index or -1. With mapChar "ABC" and 'C': mid 1 holds
	  * 'B', which is less than 'C', so t becomes 2; mid 2 then matches and 2 is returned.
	  */
	 private int MapChar(char ori_char)
	  {
	    int t;
	    int b = numOfChar - 1;
	    int mid;

	    for (t = 0; t <= b;)
	    {
	      mid = (t + b) >> 1;
	      if (mapChar[mid] == ori_char)
	        return mid;
	      else
	      {
	        if (mapChar[mid] < ori_char)
	        {
	          t = mid + 1;
	        }
	        else
	        {
	          b = mid - 1;
	        }
	      }

	    }
	    return -1;
	  }

	 

	/**
	 * Draws one glyph with its top-left corner at x, y; a character the font lacks draws nothing.
	 */
	public void drawChar(Canvas g, char ch, int x, int y, int align) {

		charIndex = MapChar(ch);

		if (charIndex >= 0) {
			 g.drawBitmap(fontImage[charIndex], x, y, null);
		}
	}


	 /**
	  * Holds the description text while a constructor uses it up line by line; it is static, so
	  * all instances share it.
	  */
	 public static String StrString="";
	  /**
	   * The sum includes a CHAR_SPACE after the last glyph. With 'A' 8 wide and 'B' 9 wide, "AB"
	   * measures 8+1+9+1 = 19.
	   */
	  public int stringWidth(byte[] bytes)
	  {
	    int w = 0;
	    int c;
	    for (int i = 0, t = bytes.length; i < t; i++) {   
	        c = bytes[i];   
	 
	    	// Each byte is looked up with MapChar; unmapped and negative bytes count as spacewidth.
	    	int index = MapChar((char)c);
	    	w+=index>=0?charWidth[index]+CHAR_SPACE:spacewidth;
	    }
	    return w;
	  }
	  public int substringWidth(byte[] bytes, int beginIndex, int len)
	  {
	    int w = 0;
	    int c;
	    // The end is clamped to the array length, so a large len measures to the end; beginIndex
	    // must already be in range.
	    int j = beginIndex + len;
	    if (j > bytes.length) j = bytes.length;
	    for (int i=beginIndex;i<j;i++) { 
	        c = bytes[i];
	        // a byte of -3 ends the measured text
	        if(c==-3)
	        	break;
	      
	      int index = MapChar((char)bytes[i]);
	      w+=index>=0?charWidth[index]+CHAR_SPACE:spacewidth;
	    }
	    return w;
	  }
	  public int stringWidth(String str)
	  {
	    return substringWidth(str,0,str.length());
	  }
	  
	  public int substringWidth(String str, int beginIndex, int len){
	    int i = 0;
	    int t = beginIndex + len;
	    if (t > str.length()) t = str.length();
	    int w = 0;
	    char  c;
	    for (i = beginIndex; i < t; i++) {
	      c=str.charAt(i);
	      int index = MapChar(c);
	      // Measuring stops at the first newline, so for multi-line text this is the width of the
	      // line that starts at beginIndex.
	      if(c=='\n')
	        	break;
	       
	      w+=index>=0?charWidth[index]+CHAR_SPACE:spacewidth;
	    }
	    return w;
	  }
	  
	  /**
	   * A '\n' in str starts a new line one fontHeight lower; nothing wraps.
	   */
	  public void drawString(final Canvas g, String str, int _x, int _y, int align){
		   drawSubstring(g, str,0,str.length(),_x,_y,align);
		 }
	  
	  
	  /**
	   * Word-wraps to linewidth pixels, and each line is drawn one fontHeight below the last, the
	   * first at _y + fontHeight. A line breaks at '\n', or when the text from first up to but not
	   * including i is wider than linewidth. It then breaks at the last space seen and drops that
	   * space, or breaks just before i when the line has no space.
	   */
	  public void drawString(final Canvas g, String str, int _x, int _y,int linewidth, int align){
		  int first =0;
		  int last = 0;
		  
		  for( int i= 0; i< str.length(); i++){
			  char c = str.charAt(i);
			  
			  if(c==' ')
				  last = i;
			  
			  if(c=='\n')
			  {
				  _y+=fontHeight;
				  drawSubstring(g, str,first,i-first,_x,_y,align);
				  first = i+1;
			  }
			  else if( this.substringWidth(str, first, i-first)>linewidth){
				_y+=fontHeight;
				if(last>first){
					 drawSubstring(g, str,first,last-first,_x,_y,align);
					 first = last+1;
				}
				else{
					 drawSubstring(g, str,first,i-first,_x,_y,align);
					 first = i;	
				}
				
			}
			// The last character ends the loop's work: the text from first through it is drawn.
			if(i>=str.length()-1){
				 _y+=fontHeight;
				 drawSubstring(g, str,first,i+1-first,_x,_y,align);
			}
				
		  }
		  
	  }
	 
	  /**
	   * x starts at _x for left, _x minus the width for right, and _x minus half the width
	   * otherwise. A 40-pixel line centred on 100 starts at 80, and the width counts only up to
	   * the first '\n'.
	   */
	  public void drawSubstring(final Canvas g, String str, int beginIndex, int len, int _x, int _y, int align)
	  {
	    char c;
	    int i = 0;
	    int t = beginIndex + len;
	    if (t >( str.length())) t = str.length();
	    int y = _y;
	    int x = align == ALIGN_LEFT ? _x
	            : _x - (align == ALIGN_RIGHT ? substringWidth(str,beginIndex,len)
	                    : substringWidth(str,beginIndex,len) >> 1);
	    for (i = beginIndex; i < t; i++) {
	        
	      c = str.charAt(i);
	      if (c == '\n') {
	    	  // Each later line is realigned from its own width.
	    	  if (align == ALIGN_LEFT)
	    		  x = _x;
	    	  else
	    		  x = _x - (align == ALIGN_RIGHT ? substringWidth(str,i+1,len-(i-beginIndex)-1)
	    				  : substringWidth(str,i+1,len-(i-beginIndex)-1) >> 1);
	        y += fontHeight;
	      }
	      else {
	    	  int index = MapChar(c);
				if (index >= 0) {
					 g.drawBitmap(fontImage[index], x, y, null);
					x += (charWidth[index] + CHAR_SPACE);
				} else {

					// A character the font lacks moves x without drawing.
					x += (spacewidth);

				}
	      }
	    }
	  }
	  
	  public static int numLines=0;
	  
	  
	  public void drawString(final Canvas g, String str, int _x, int _y, int align,Paint paint){
		   drawSubstring(g, str,0,str.length(),_x,_y,align,paint);
		 }

	  Matrix matrix =new Matrix();
	  
	  /**
	   * Lays text out like the drawSubstring above, but draws each glyph with paint, so paint
	   * settings such as alpha apply.
	   */
	  public void drawSubstring(final Canvas g, String str, int beginIndex, int len, int _x, int _y, int align,Paint paint)
	  {
	    char c;
	    int i = 0;
	    int t = beginIndex + len;
	    if (t >( str.length())) t = str.length();
	    int y = _y;
	    int x = align == ALIGN_LEFT ? _x
	            : _x - (align == ALIGN_RIGHT ? substringWidth(str,beginIndex,len)
	                    : substringWidth(str,beginIndex,len) >> 1);
	    for (i = beginIndex; i < t; i++) {
	        
	      c = str.charAt(i);
	      if (c == '\n') {
	    	  if (align == ALIGN_LEFT)
	    		  x = _x;
	    	  else
	    		  x = _x - (align == ALIGN_RIGHT ? substringWidth(str,i+1,len-(i-beginIndex)-1)
	    				  : substringWidth(str,i+1,len-(i-beginIndex)-1) >> 1);
	        y += fontHeight;
	      }
	      else {
	    	  int index = MapChar(c);
				if (index >= 0) {
					// The one matrix field is reset for each glyph so translations don't pile up.
					matrix.reset();
					matrix.postTranslate(x, y);
					
					 g.drawBitmap(fontImage[index], matrix,paint);
					x += (charWidth[index] + CHAR_SPACE);
				} else {

					x += (spacewidth);

				}
	      }
	    }
	  }


}
