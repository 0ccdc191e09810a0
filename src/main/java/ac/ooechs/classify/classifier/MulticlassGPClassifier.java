/*
 * Chains classifiers in the order they were added: the first positive result is returned, and when
 * none is positive the input gets defaultClass, which starts at 0.
 */
package ac.ooechs.classify.classifier;

import java.io.Serializable;
import java.util.Vector;

public class MulticlassGPClassifier extends Classifier implements Serializable
{
	protected Vector<Classifier> classifiers;
	public int defaultClass = 0;
	public MulticlassGPClassifier(){
		classifiers = new Vector<Classifier>(10);
	}
	
	public void add(Classifier classifier){
		classifiers.add(classifier);
	}
	
	public int classify(double[] values)
	{
		for(int i=0; i<classifiers.size(); i++){
			Classifier classifier = classifiers.elementAt(i);
			int result = classifier.classify(values);
			if(result > 0) return result;
		}

		return defaultClass;
	}

}
