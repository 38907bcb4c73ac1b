/*
 * Saves an in-progress board and its counters to private shared preferences and restores them.
 * Save flattens the board row by row into one string and stores the board size, level indices,
 * fail count, done count and hint count beside it. LoadGame reads the same keys back, rebuilds the
 * game through GameManager.NewGame, and then overwrites the board cells and counters with the
 * stored values.
 */
package com.brivarex.memory.gameplay;

import static com.brivarex.memory.MemoryGameState.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivarex.memory.MainActivity;
import com.brivarex.memory.MemoryGameState;
import com.brivarex.memory.SCR;

public class SaveGame {
	public boolean saved;
	
	public void Save() {
		android.content.SharedPreferences.Editor save;
		save = MainActivity.activity.getSharedPreferences("toanCARD1", Context.MODE_PRIVATE)
				.edit();
		// one character per cell: "a" for a removed card, otherwise the card index
		String gameboard = "";
		for (int i = 0; i < MemoryGameState.GAME_ROW; i++)
		{
			for (int j = 0; j < MemoryGameState.GAME_COL; j++)
			{				
				if (CellTable.CARD_SLIP_INDEX[i][j] == -1)
				{
					gameboard += "a";
				}
				else
				{
					// Each card index is appended as its decimal text, and LoadGame reads back one
					// character per cell, so indices must stay single digits.
					gameboard += CellTable.CARDINDEX[i][j];
				}
			}
		}

		save.putString("GAME_INDEX", gameboard);
		save.putInt("GAME_I1", MemoryGameState.GAME_I1);
		save.putInt("GAME_I2", MemoryGameState.GAME_I2);
		save.putInt("GAME_ROW", MemoryGameState.GAME_ROW);
		save.putInt("GAME_COL", MemoryGameState.GAME_COL);
		
		save.putInt("GAME_FAIL", GameStatus.FAIL);
		save.putInt("GAME_DONE", CellTable.COUNT_DONE);
		save.putInt("GAME_NUMHINT", GameStatus.NUMHINT);
		
		save.commit();

	}
	public boolean LoadGame() {
		IS_BUSY = true;  
		
		MemoryGameState.GAME_COL=4;
		MemoryGameState.GAME_ROW=4;
		
		SharedPreferences s = MainActivity.activity.getSharedPreferences("toanCARD1", Context.MODE_PRIVATE);
		
		GAME_I1 = s.getInt("GAME_I1",0);
		GAME_I2 = s.getInt("GAME_I2",0);
		
		GAME_ROW = s.getInt("GAME_ROW",0);
		GAME_COL = s.getInt("GAME_COL",0);
		
		// The array is sized from the stored dimensions, which default to 0 when nothing was
		// saved.
		CellTable.CARDINDEX = new int[GAME_ROW][GAME_COL];

		String gameboard = s.getString("GAME_INDEX", null);
		
		if (gameboard!= null)
		{
			
			GameManager.NewGame(GAME_I1, GAME_I2);
			
			GameStatus.FAIL = s.getInt("GAME_FAIL",0);
			CellTable.COUNT_DONE = s.getInt("GAME_DONE",0);
			// A missing hint count defaults to 3, and the hint button bitmap is chosen by that
			// count.
			GameStatus.NUMHINT = s.getInt("GAME_NUMHINT",3);
			GameStatus.BUTTON.bitmap= GameStatus.BUTTON_BIT.bitmap[GameStatus.NUMHINT];
			
			int g_count=0;
			for (int i = 0; i < MemoryGameState.GAME_ROW; i++)
			{
				for (int j = 0; j < MemoryGameState.GAME_COL; j++)
				{				
					
					// g_count equals i*GAME_COL+j, so on a 4-column board cell (1,2) reads
					// character 6.
					if (gameboard.charAt(g_count)=='a')
					{
						CellTable.CARD_SLIP_INDEX[i][j] = -1;
					}
					else
					{
						CellTable.CARDINDEX[i][j] = Integer.parseInt(gameboard.charAt(g_count)+"");
					}
					g_count++;
				}
			}

			SCREEN = SCR.GAME;
								
			IS_BUSY = false;
			return true;
		}
		else
		{
			IS_BUSY = false;
			TOAST("You wasn't save any game");
			return false;
		}
		
		
	}

}
