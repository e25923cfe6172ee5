/*
 * Turns a list of Data records into list rows. Each row comes from the menu_list_item layout, with
 * the record's name in name_u and its number in number_u. The constructor keeps the same list it
 * passes to ArrayAdapter, so getView reads records from it by position.
 */
package com.alnelio.v;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DataArryAdpter extends ArrayAdapter<Data>{
    private ArrayList<Data> list;
    private Context context;

    public DataArryAdpter(Context context,int viewResourceId,int textViewResourceId,ArrayList<Data> list) {
    	super(context,viewResourceId, textViewResourceId, list);
        this.list=list;
        this.context=context;

    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        // The context is cast to Activity, so the adapter must be built with an Activity. A new
        // row is inflated on every call.
        View view =  ((Activity)context).getLayoutInflater().inflate(R.layout.menu_list_item, null);
        
        
        TextView names=view.findViewById(R.id.name_u);
        names.setText(list.get(position).name);
        TextView numbers=view.findViewById(R.id.number_u);
        numbers.setText(list.get(position).number);
        
        
        return view;

    }

}
