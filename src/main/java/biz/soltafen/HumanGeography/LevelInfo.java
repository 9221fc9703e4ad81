/*
 * Maps a navigation value to a category's labels and table names. Values 1 to 5 are quiz
 * categories with numbered score and question tables. Value 6 is the score centre and value 7 the
 * settings screen; neither sets questionTable. Every value shares databaseName, and any value
 * outside 1 to 7 leaves all the other fields null.
 */
package biz.soltafen.HumanGeography;

public class LevelInfo
	{

		public String category;
		public String subtitle;
		public String subject;
		public String scoreTable;
		public String questionTable;
		public String databaseName;
		
		public LevelInfo(int state)
		{
			databaseName = "geographyAndroidDB";

			 // The tests are separate ifs on distinct values, so at most one branch runs.
			 if(state == 1)
			    {
		    		 category = "HUMAN";
		     		 subtitle = "";
		    		 subject = "GEOGRAPHY";
		    		 
		  
		    		 scoreTable = "tb_score_1";
		    		 questionTable = "tb_questions_1";
		    	 	
			    }
			 if(state == 2)
			    {
		    		 category = "PHYSICAL";
		    		 subtitle = "";
		    		 subject = "GEOGRAPHY";
		    		 scoreTable = "tb_score_2";
		    		 questionTable = "tb_questions_2";
		     	
			    }
			 
			 if(state == 3)
			    {
		    		 category = "REGIONAL";
		     		 subtitle = "";
		    		 subject = "GEOGRAPHY";
		    		 scoreTable = "tb_score_3";
		    		 questionTable = "tb_questions_3";
		     	
			    }
			 
			 if(state == 4)
			    {
			 		 category = "HISTORICAL";
			 		 subtitle = "";
			 		 subject = "GEOGRAPHY";
			 		 scoreTable = "tb_score_4";
			    	 questionTable = "tb_questions_4";
			    		
			    }   
			 if(state == 5)
			    {
		    		 category = "GEOMETRICAL";
		    		 subtitle = "";
		    		 subject = "GEOGRAPHY";
		    		 scoreTable = "tb_score_5";
		    		 questionTable = "tb_questions_5";
		     		
			    }
			 if(state == 6)
			    {
		    		 category = "SCORE";
		    		 subtitle = "CENTRE";
		    		 subject = "";
		    		 scoreTable = "SC";
		       	
			    }
			 if(state == 7)
			    {
		    		 category = "SETTINGS";
		    		 subtitle = "";
		    		 subject = "";
		    		 scoreTable = "SETTINGS";
		      	
			    }
			
		}
		
	}
