/*
 * Shows a list of other games in the screen's language and sends a tapped row to that game's store
 * page. onCreate reads the language string resource and builds the list with getListData. It hands
 * that same list to MyAdapter, which fills one game_item row per entry, and the click listener
 * indexes the same list by position, so each row and its tap refer to the same Game. getListData
 * picks a fixed Greek or English catalogue, drops entries whose package Utilities.appInstalled
 * reports as installed, and shuffles what is left. Game is a plain holder whose private fields the
 * outer class writes directly.
 */
package com.zalrivik;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.educ8s.Utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps no state beyond the language, the list view and the game list set up in onCreate, and the
 * back key ends it.
 */
public class MoreGames extends Activity {

	/**
	 * The "en" default only holds until onCreate overwrites it from the language resource.
	 * getListData reads this field, so it must run after that assignment.
	 */
	private String language = "en";
	ListView lv;
	/**
	 * This is the same instance the adapter displays and the click handler indexes. Replacing it
	 * without giving the view a new adapter would make a tapped position point at a different
	 * game.
	 */
	ArrayList<Game> mList;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moregames);
        // The resource value chooses the catalogue: "el" gives the Greek entries, "en" the English
        // ones, and any other value leaves both branches skipped and the list empty.
        this.language = getResources().getString(R.string.language);
        lv=(ListView)findViewById(R.id.lv);
        // The list is shuffled once here, so the order stays fixed while this activity instance
        // lives and changes only when the activity is created again.
        mList=getListData();
        lv.setAdapter(new MyAdapter(this, R.layout.game_item, mList));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the tapped row's index, the same index the adapter used to fill that row
            // from mList.
            public void onItemClick(AdapterView<?> parent,View view, int position, long id) {

                Intent intent = new Intent(Intent.ACTION_VIEW); 
                // Opens the store page through the market scheme using the entry's packageName.
                // If no app handles the market scheme, the entry's url opens the page on the web.
                intent.setData(Uri.parse("market://details?id="+mList.get(position).packageName));
                try {
                    startActivity(intent); 
                } catch (ActivityNotFoundException e) {
                    // Reached only when the market intent throws. A second
                    // ActivityNotFoundException from this web intent is not caught here and leaves
                    // the handler.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mList.get(position).url)));
                }
            }
        });
	}
	
	/**
	 * Holds the same list reference it passes to ArrayAdapter, so items.get(position) and the
	 * adapter's own count describe the same entries.
	 */
	private class MyAdapter extends ArrayAdapter<Game>{
		private ArrayList<Game> items;

                public MyAdapter(Context context, int textViewResourceId, ArrayList<Game> items) {
                        super(context, textViewResourceId, items);
                        this.items = items;
                }
                
                /**
                 * Inflates a new game_item row on every call, then copies the icon, title and
                 * subtitle from the Game at position into the row's three views and returns it.
                 */
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                        View v;
                        
                        LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        
                        
                        v = vi.inflate(R.layout.game_item, null);
                        
                        
                        TextView title = (TextView) v.findViewById(R.id.title);
                        TextView subtitle = (TextView) v.findViewById(R.id.subtitle);
                        ImageView icon = (ImageView) v.findViewById(R.id.icon);
                        
                        // icon holds a drawable resource id taken from R.drawable in getListData,
                        // not a loaded image.
                        icon.setImageResource(items.get(position).icon);
                        title.setText(items.get(position).Title);
                        subtitle.setText(items.get(position).Subtitle);
                        
                        return v;

                }
        }
	
	/**
	 * The default back handling finishes the activity. The explicit finish() that follows ends it
	 * in the same step, so pressing back always closes this screen.
	 */
	@Override 
	public void onBackPressed(){ 
	     super.onBackPressed();
	     finish();
	}
	
	/**
	 * Holds one catalogue entry. The outer class sets the private fields directly, which Java
	 * allows for a nested class. packageName and icon have no getters and are read only through
	 * field access in the adapter, the click handler and the installed check.
	 */
	class Game{
		/**
		 * packageName both builds the market link and is the key for the installed check. url is
		 * only the web address used when no handler exists for the market scheme.
		 */
		private String Title, Subtitle, url, packageName;
		private int id, icon;
		public String getTitle(){
			return Title;
		}
		
		public String getSubtitle(){
			return Subtitle;
		}
		
		public String getUrl(){
			return url;
		}
		

		public int getId(){
			return id;
		}
	
	}
	
	  /**
	   * Builds the catalogue for the current language into temp, copies into list only the entries
	   * whose package is not installed, then shuffles list. For example, the English catalogue has
	   * eight entries; if two of those packages are installed, the method returns the other six in
	   * random order. If neither language test matches, temp stays empty and an empty list is
	   * returned.
	   */
	  private ArrayList<Game> getListData() {
	        ArrayList<Game> temp = new ArrayList<Game>();
	        ArrayList<Game> list = new ArrayList<Game>();
	        

	        // The Greek branch creates fifteen entries. Their ids run from 1 to 11 and then from
	        // 13 to 16; nothing in this file sorts or looks entries up by id.
	        if(this.language.equals("el")){ //greek
	        	Game newsData = new Game();
	            newsData.id = 1;
	            newsData.Title = "Το παιχνίδι των γνώσεων";
	            newsData.Subtitle = "Το καλύτερο παιχνίδι γνώσεων στην Ελλάδα!";
	            newsData.url ="https://play.google.com/store/apps/details?id=com.educ8s.triviaquiz2014";
	            newsData.icon = R.drawable.moregames_trivial;
	            newsData.packageName = "com.educ8s.triviaquiz2014";
	 
	            
	            Game newsData2 = new Game();
	           
	            newsData2.id = 2;
	            newsData2.Title = "Εύρηκα!";
	            newsData2.Subtitle = "Το καλύτερο παιχνίδι γνώσεων!";
	            newsData2.url ="https://play.google.com/store/apps/details?id=com.educ8s.quizgame";
	            newsData2.icon = R.drawable.moregames_eureka;
	            newsData2.packageName = "com.educ8s.quizgame";
	            
	            Game newsData3 = new Game();
		           
	            newsData3.id = 3;
	            newsData3.Title = "Σταυρόλεξα!";
	            newsData3.Subtitle = "120 Δωρεάν Σταυρόλεξα!";
	            newsData3.url ="https://play.google.com/store/apps/details?id=com.educ8s.stavrolexa";
	            newsData3.icon = R.drawable.moregames_stavroleksa;
	            newsData3.packageName = "com.educ8s.stavrolexa";
	            
	            
	            Game newsData4 = new Game();
		           
	            newsData4.id = 4;
	            newsData4.Title = "Τρέξε Τσολιά!";
	            newsData4.Subtitle = "Ένα διασκεδαστικό ελληνικό παιχνίδι!";
	            newsData4.url ="https://play.google.com/store/apps/details?id=com.funandroidapps.tsolias";
	            newsData4.icon = R.drawable.moregames_tsolias;
	            newsData4.packageName = "com.funandroidapps.tsolias";
	            
	            
	            Game newsData5 = new Game();
		           
	            newsData5.id = 5;
	            newsData5.Title = "Εορτολόγιο";
	            newsData5.Subtitle = "Το καλύτερο εορτολόγιο!";
	            newsData5.url ="https://play.google.com/store/apps/details?id=com.eortes2";
	            newsData5.icon = R.drawable.moregames_eortologio;
	            newsData5.packageName = "com.eortes2";
	            
	            Game newsData6 = new Game();
		           
	            newsData6.id = 6;
	            newsData6.Title = "Κρεμάλα";
	            newsData6.Subtitle = "Η καλύτερη Κρεμάλα δωρεάν!";
	            newsData6.url ="https://play.google.com/store/apps/details?id=com.kremala_new";
	            newsData6.icon = R.drawable.moregames_kremala;
	            newsData6.packageName = "com.kremala_new";
	            
	            Game newsData7 = new Game();
		           
	            newsData7.id = 7;
	            newsData7.Title = "Πειράματα Φυσικής";
	            newsData7.Subtitle = "Ακόνισε το μυαλό σου με αυτό το παιχνίδι";
	            newsData7.url ="https://play.google.com/store/apps/details?id=com.educ8s.physics";
	            newsData7.icon = R.drawable.moregames_physics;
	            newsData7.packageName = "com.educ8s.physics";
	            
	            Game newsData8 = new Game();
		           
	            newsData8.id = 8;
	            newsData8.Title = "Κουίζ Πρωτευούσες";
	            newsData8.Subtitle = "Εσύ ξέρεις τις πρωτευούσες;";
	            newsData8.url ="https://play.google.com/store/apps/details?id=com.educ8s.geoquiz";
	            newsData8.icon = R.drawable.moregames_capitals;
	            newsData8.packageName = "com.educ8s.geoquiz";
	            
	            Game newsData9 = new Game();
		           
	            newsData9.id = 9;
	            newsData9.Title = "Σημαίες Κουίζ";
	            newsData9.Subtitle = "Εσύ ξέρεις τις σημαίες;";
	            newsData9.url ="https://play.google.com/store/apps/details?id=com.educ8s.geoquizflags";
	            newsData9.icon = R.drawable.moregames_flags;
	            newsData9.packageName = "com.educ8s.geoquizflags";
	            
	            Game newsData10 = new Game();
		           
	            newsData10.id = 10;
	            newsData10.Title = "Ραντάρ Φαντασμάτων";
	            newsData10.Subtitle = "Το καλύτερο ραντάρ για την ανίχνευση φαντασμάτων.";
	            newsData10.url ="https://play.google.com/store/apps/details?id=com.funandroidapps.ghostradar";
	            newsData10.icon = R.drawable.moregames_ghost;
	            newsData10.packageName = "com.funandroidapps.ghostradar";
	            
		           Game newsData11 = new Game();
			           
		            newsData11.id = 11;
		            newsData11.Title = "Μυαλό Ξυράφι";
		            newsData11.Subtitle = "Εσύ έχεις κοφτερό μυαλό;";
		            newsData11.url ="https://play.google.com/store/apps/details?id=com.educ8s.sharpmind";
		            newsData11.icon = R.drawable.moregames_sharpmind;
		            newsData11.packageName = "com.educ8s.sharpmind";
		            
		            
		            Game newsData12 = new Game();
		          
		            newsData12.id = 13;
		            newsData12.Title = "Κρυπτόλεξα";
		            newsData12.Subtitle = "Ένα απίθανο εκπαιδευτικό παιχνίδι λέξεων!";
		            newsData12.url ="https://play.google.com/store/apps/details?id=com.educ8s.kryptoleksa";
		            newsData12.icon = R.drawable.moregames_kryptoleksa;
		            newsData12.packageName = "com.educ8s.kryptoleksa";
		            
		            
		            Game newsData13 = new Game();
			          
		            newsData13.id = 14;
		            newsData13.Title = "Εκατομμυριούχος";
		            newsData13.Subtitle = "Το #1 παιχνίδι στην Ελλάδα!";
		            newsData13.url ="https://play.google.com/store/apps/details?id=com.ekatommyriouxos";
		            newsData13.icon = R.drawable.moregames_rich;
		            newsData13.packageName = "com.ekatommyriouxos";
		            
		            Game newsData14 = new Game();
			          
		            newsData14.id = 15;
		            newsData14.Title = "Σωστό ή Λάθος;";
		            newsData14.Subtitle = "Ένα νέο απίθανο ελληνικό παιχνίδι γνώσεων!";
		            newsData14.url ="https://play.google.com/store/apps/details?id=com.educ8s.trueorfalse";
		            newsData14.icon = R.drawable.moregames_truefalse;
		            newsData14.packageName = "com.educ8s.trueorfalse";
		            
		            Game newsData15 = new Game();
			          
		            newsData15.id = 16;
		            newsData15.Title = "Οδύσσεια του Χρέους";
		            newsData15.Subtitle = "Βοήθησε την Ελλάδα να βγει από την κρίση!";
		            newsData15.url ="https://play.google.com/store/apps/details?id=com.funandroidapps.greekodyssey";
		            newsData15.icon = R.drawable.moregames_odyssey;
		            newsData15.packageName = "com.funandroidapps.greekodyssey";
		            
		         
		            
		          
	          
	        
		            // The order of these adds only fixes the order before filtering, because the
		            // shuffle below replaces it.
		            temp.add(newsData);
		            temp.add(newsData2);
		            temp.add(newsData3);
		            temp.add(newsData4);
		            temp.add(newsData5);
		            temp.add(newsData6);
		            temp.add(newsData7);
		            temp.add(newsData8);
		            temp.add(newsData9);
		            temp.add(newsData10);
		            temp.add(newsData11);
		            temp.add(newsData12);
		            temp.add(newsData13);
		            temp.add(newsData14);
		            temp.add(newsData15);
		            
	        }
	        
	        // Both tests compare the same string, so at most one branch runs. The English branch
	        // creates eight entries that reuse packages, urls and icons from the Greek catalogue
	        // with English text, and their ids are 1 to 6, 8 and 9.
	        if(this.language.equals("en")){  //english
	        	
	        	Game newsData4 = new Game();
		           
	            newsData4.id = 1;
	            newsData4.Title = "Run Tsolias, Run!";
	            newsData4.Subtitle = "Help the famous Greek hero to overcome the obstacles!";
	            newsData4.url ="https://play.google.com/store/apps/details?id=com.funandroidapps.tsolias";
	            newsData4.icon = R.drawable.moregames_tsolias;
	            newsData4.packageName = "com.funandroidapps.tsolias";
	            
	            Game newsData6 = new Game();
		           
	            newsData6.id = 2;
	            newsData6.Title = "Educational Hangman";
	            newsData6.Subtitle = "Learn while playing whith this awesome game!";
	            newsData6.url ="https://play.google.com/store/apps/details?id=com.kremala_new";
	            newsData6.icon = R.drawable.moregames_kremala;
	            newsData6.packageName = "com.kremala_new";
	            
	            Game newsData7 = new Game();
		           
	            newsData7.id = 3;
	            newsData7.Title = "Physics Experiments";
	            newsData7.Subtitle = "A fun physics game! Don't miss it!";
	            newsData7.url ="https://play.google.com/store/apps/details?id=com.educ8s.physics";
	            newsData7.icon = R.drawable.moregames_physics;
	            newsData7.packageName = "com.educ8s.physics";
	            
	            Game newsData8 = new Game();
		           
	            newsData8.id = 4;
	            newsData8.Title = "Capitals Quiz";
	            newsData8.Subtitle = "Do you know all the capitals?";
	            newsData8.url ="https://play.google.com/store/apps/details?id=com.educ8s.geoquiz";
	            newsData8.icon = R.drawable.moregames_capitals;
	            newsData8.packageName = "com.educ8s.geoquiz";
	            
	            Game newsData9 = new Game();
		           
	            newsData9.id = 5;
	            newsData9.Title = "Flags Quiz";
	            newsData9.Subtitle = "Do you know all the flags of the world?";
	            newsData9.url ="https://play.google.com/store/apps/details?id=com.educ8s.geoquizflags";
	            newsData9.icon = R.drawable.moregames_flags;
	            newsData9.packageName = "com.educ8s.geoquizflags";
	            
	            Game newsData10 = new Game();
		           
	            newsData10.id = 6;
	            newsData10.Title = "Ghost Radar";
	            newsData10.Subtitle = "The best radar to detect ghosts and spirits.";
	            newsData10.url ="https://play.google.com/store/apps/details?id=com.funandroidapps.ghostradar";
	            newsData10.icon = R.drawable.moregames_ghost;
	            newsData10.packageName = "com.funandroidapps.ghostradar";
	            
		           Game newsData12 = new Game();
			           
		            newsData12.id = 8;
		            newsData12.Title = "Educational Word Search";
		            newsData12.Subtitle = "The best Word Search game out there!";
		            newsData12.url ="https://play.google.com/store/apps/details?id=com.educ8s.kryptoleksa";
		            newsData12.icon = R.drawable.moregames_kryptoleksa;
		            newsData12.packageName = "com.educ8s.kryptoleksa";
		            
		            Game newsData13 = new Game();
			           
		            newsData13.id = 9;
		            newsData13.Title = "Sharp mind";
		            newsData13.Subtitle = "Do you have a sharp mind?";
		            newsData13.url ="https://play.google.com/store/apps/details?id=com.educ8s.sharpmind";
		            newsData13.icon = R.drawable.moregames_sharpmind;
		            newsData13.packageName = "com.educ8s.sharpmind";
		            
		          

	            temp.add(newsData4);
	            temp.add(newsData6);
	            temp.add(newsData7);
	            temp.add(newsData8);
	            temp.add(newsData9);
	            temp.add(newsData10);
	            temp.add(newsData12);
	            temp.add(newsData13);
	        
	        	
	        }
	        
	        // keep only games that are not installed yet
	        for (int i = 0; i < temp.size(); i++)
	        {
	            // appInstalled is called once per entry with this activity as the context. Copying
	            // the kept entries into a separate list avoids removing items from temp while the
	            // loop is still indexing it.
	            if (!Utilities.appInstalled(this, temp.get(i).packageName))
	                list.add(temp.get(i));
	        }
	 
	        // Collections.shuffle uses its default random source, so each call to getListData can
	        // return a different order.
	        Collections.shuffle(list);
	        
	        return list;
	    }

	  /**
	   * Only calls through to Activity and adds no behaviour of its own.
	   */
	  @Override
	    protected void onStart() {
	        super.onStart();
	    }

	    /**
	     * Only calls through to Activity, like onStart, and adds no behaviour.
	     */
	    @Override
	    public void onStop() {
	        super.onStop();
	    }
	
}
