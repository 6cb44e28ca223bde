/*
 * Maps nine preset radio buttons to fixed amounts: button 1 sets 10, 2 sets 20, 3 sets 50, 4 sets
 * 100, 5 sets 200, 6 sets 500, 7 sets 1000, 8 sets 2000 and 9 sets 3000. On each check change it
 * clears all marks, re-checks the chosen button, stores its amount in payAmount, writes it into
 * amountEdit and records its position in clickIndex.
 */
package com.syvevan.sdk;

import android.util.Log;
import android.widget.RadioGroup;

class RadioCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener

{
	
	final SyvevanActivity activity;
	RadioCheckListener(final SyvevanActivity syvevanActivity)
	{
		super();
		this.activity = syvevanActivity;
 	}

    public void onCheckedChanged(RadioGroup group, int id){
    	
    	/**这里可以获得当前的选择是 哪一个， 这里通过判断当前的按钮是否 与id相同来获得，  当然这里也可以由下边的一排if else 来获得， 都是需要做的，*/
    	Log.i("morgan","clickIndex "+activity.clickIndex);
    	// resetCheck runs before the chain, so the matching branch must re-check its button; if no
    	// branch matches, every mark stays cleared.
    	activity.resetCheck();  //清除所有的选择标记
        
        // Each test skips the button already recorded in clickIndex. Checking button 1 again while
        // clickIndex is 1 finds no branch, so payAmount and amountEdit stay unchanged.
        if(activity.clickIndex!=1&&activity.radioButton1.getId() == id)
        {
        	activity.radioButton1.setChecked(true);
        	activity.clickIndex=1;
        	activity.payAmount=10;
        	// Writing the amount as text keeps the field consistent with payAmount for anything
        	// that later parses amountEdit.
        	activity.amountEdit.setText(""+activity.payAmount);
        }
        else if(activity.clickIndex!=2&&activity.radioButton2.getId() == id)
        {	
        	activity.radioButton2.setChecked(true);
        	activity.payAmount=20;
        	activity.amountEdit.setText(""+ activity.payAmount);
        	activity.clickIndex=2;
        	
        }
        else if (activity.clickIndex!=3&&activity.radioButton3.getId() == id)
        {
        	activity.radioButton3.setChecked(true);
        	activity.payAmount=50;
        	activity.amountEdit.setText("" +  activity.payAmount);
        	activity.clickIndex=3;
        }
        else if (activity.clickIndex!=4&&activity.radioButton4.getId() == id)
        {
	        	activity.radioButton4.setChecked(true);
	        	activity.payAmount=100;
	        	
	        	activity.amountEdit.setText(""+  activity.payAmount);
	        	activity.clickIndex=4;
        }
        else if(activity.clickIndex!=5&&activity.radioButton5.getId() == id)
        {
	        	activity.radioButton5.setChecked(true);
	        	activity.payAmount =200;
	        	
	        	// The literal "200" equals payAmount here, so the field matches as it does in the
	        	// other branches.
	        	activity.amountEdit.setText("200");
	        	activity.clickIndex=5;
        }
        else if (activity.clickIndex!=6&&activity.radioButton6.getId() == id)
        {
	        	activity.radioButton6.setChecked(true);
	        	activity.payAmount=500;
	        	
	        	activity.amountEdit.setText(""+ activity.payAmount);
	        	activity.clickIndex=6;

        }
        else if (activity.clickIndex!=7&&activity.radioButton7.getId() == id)
        {
        	activity.radioButton7.setChecked(true);
        	activity.payAmount=1000;
        	
        	activity.amountEdit.setText(""+  activity.payAmount);
        	activity.clickIndex=7;
        }
        else if (activity.clickIndex!=8&&activity.radioButton8.getId() == id)
        {
        	activity.radioButton8.setChecked(true);
        	activity.payAmount=2000;
        	
        	activity.amountEdit.setText(""+ activity.payAmount);
        	activity.clickIndex=8;
        }
        else if (activity.clickIndex!=9&&activity.radioButton9.getId() == id)
        {
        	activity.radioButton9.setChecked(true);
        	activity.payAmount=3000;
        	
        	activity.amountEdit.setText(""+ activity.payAmount);
        	activity.clickIndex=9;
        }
       
    }
}
