/*
 * Window that follows a SuperClassifier2 run. The constructor registers itself as the listener,
 * builds one GPStatusBar per client, shows itself and only then starts the classifier, so
 * callbacks find every widget ready. Callbacks then update the status label, bind progress bars to
 * each class's listeners, append per-class results and show overall percentages.
 */
package ac.ooechs.classify.ui;

import ac.ooechs.classify.SuperClassifier2;
import ac.ooechs.classify.SuperClassifier2.Listener;
import ac.ooechs.classify.SuperClassifierListener;
import ac.ooechs.classify.testing.ClassifierTestResults;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Displays information about a running SuperClassifier
 */
public class SuperClassifierResultsFrame extends JFrame implements SuperClassifierListener
{
	/** status label */
	protected JLabel status;
		
	/** results of the GP runs */
	protected JTextArea gpResults;
	
	/** classifier results */
	protected JLabel classifierResults;
	
	/** the super classifier */
	protected SuperClassifier2 classifier;
	
	/** a few status bars */
	Vector<GPStatusBar> statusBars = new Vector<GPStatusBar>();
	
	/**
	 * Settings frame that supplies the window size and receives error messages.
	 */
	protected SuperClassifierSettingsFrame f;
	
	public SuperClassifierResultsFrame(SuperClassifierSettingsFrame f, SuperClassifier2 classifier){
		this.f = f;
		this.classifier = classifier;
		classifier.setListener(this);		
		Container c = getContentPane();
		
		status = new JLabel("Status");
		status.setFont(new Font("SansSerif", Font.BOLD, 24));
		c.add(status, BorderLayout.NORTH);
		
		JPanel p = new JPanel();
		// One grid row per client, matching the bars created below.
		p.setLayout(new GridLayout(classifier.clients.size(),1));
		
		for(int i=0;  i<classifier.clients.size(); i++){
			GPStatusBar bar = new GPStatusBar();
			statusBars.add(bar);
			p.add(bar);
		}
		c.add(p, BorderLayout.CENTER);
		
		gpResults = new JTextArea("GP Results");
		c.add(new JScrollPane(gpResults), BorderLayout.EAST);
		
		classifierResults = new JLabel("Results");
		classifierResults.setFont(new Font("SansSerif", Font.BOLD, 24));
		c.add(classifierResults, BorderLayout.SOUTH);

		// Opens at the settings frame's current size.
		this.setSize(f.getWidth(), f.getHeight());
		setTitle("Super Classifier");
		setVisible(true);
		
		// start running
		classifier.start();
	}

	public void onError(String message){
		f.error(message);
	}
	
	public void onInitialise(){
		setStatus("Initialising");
	}
	
	public void setStatus(final String message){
		System.out.println(message);
		// Label changes are queued on the Swing event thread; the Thread object is only used as a
		// Runnable and is never started here.
		SwingUtilities.invokeLater(new Thread(){
			public void run(){
				status.setText(message);
			}
		});
	}
	
	public void onStartLearningClass(int classID, Vector<Listener> listeners){
		setStatus("Learning Class " + classID);
		
		// Listener i drives bar i, so there must be no more listeners than status bars, one per
		// client.
		for(int i=0; i<listeners.size(); i++){
			Listener listener = listeners.elementAt(i);
			listener.setProgressBar(statusBars.elementAt(i));
		}
	}

	
	public void onGPRunsComplete(int classID, ClassifierTestResults trainingResults, ClassifierTestResults testingResults){
		StringBuffer text = new StringBuffer();
		text.append("Class: " + classID + "\n");
		text.append("Training: " + trainingResults.getPercentageCorrect() + "\n");
		text.append("Testing: " + testingResults.getPercentageCorrect() + "\n\n");
		
		// Results accumulate: each class's text is appended to what the area already shows.
		gpResults.setText(gpResults.getText() + text);
	}
	
	public void onClassifierUpdated(float trainingPercentage, float testingPercentage){
		// Percentages are shown as passed with "%" appended, e.g. 91.5 and 88.0 give "91.5% /
		// 88.0%".
		classifierResults.setText(trainingPercentage + "% / " + testingPercentage + "%");
	}

	public void onFinished(){
		setStatus("Finished at: " + (new Date()).toString());
	}
}
