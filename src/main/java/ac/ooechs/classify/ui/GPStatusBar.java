/*
 * Panel pairing a progress bar with a text label; update shows population and generation counts
 * and turns best fitness into progress.
 */
package ac.ooechs.classify.ui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class GPStatusBar extends JPanel
{
	private static final int PROGRESSMAX = 200;
	
	/** the progress bar */
	protected JProgressBar fitnessBar;

	/** the status */
	protected JLabel status;
	
	/**
	 * Constructor
	 */
	public GPStatusBar(){
		setLayout(new BorderLayout());
		
		fitnessBar = new JProgressBar(0, PROGRESSMAX);
		status = new JLabel("Please wait...");
	
		add(fitnessBar, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
	}
	
	/**
	 * Called whenever the status bar needs updating
	 */
	public void update(int generation, double bestFitness, int popSize){
		status.setText(popSize+" individuals in "+generation+" genereations");
		
		// Lower fitness fills more of the bar: fitness 0.4 gives 1.6, then 1.6 / 2 * 200 = 160 of
		// 200; fitness above 2 is clamped to empty.
		bestFitness = 2 - bestFitness;
		
		if(bestFitness < 0) bestFitness = 0.0;
		fitnessBar.setValue((int)(bestFitness / 2.0 * PROGRESSMAX));
	}
}
