package ac.ooechs.classify.testing;

import ac.ooechs.classify.classifier.Classifier;
import ac.ooechs.classify.data.Data;

import java.util.Vector;

public class ClassifierTester
{
	/**
	 * Tests this classifier and returns results
	 */
	public static ClassifierTestResults test(Classifier classifier, Vector<Data> testData, int classID){
		
		int N = 0;
		int TP = 0;
		// Only outputs 0 to 9 are counted; a higher class number throws.
		int[] outputs = new int[10];
		for(int j=0; j<testData.size(); j++){
			Data data = testData.elementAt(j);
			
			// if it is contained in this class..
			int expected = data.classID;
			if(expected == classID){
				N++;
				
				// run the classification
				int output = classifier.classify(data);
				
				// if negative, treat as class 0
				if(output < 0) output = 0;
				
				// add the output
				++outputs[output];
				
				// if correct inc positives
				if(output == expected) TP++;
			}
		}
		
		// If no test point has the given class, N is 0 and the float division gives NaN.
		float percentage = (float)TP / (float)N;			
		ClassifierTestResults t = new ClassifierTestResults(classID, N, percentage);
		// Starts at 1, so outputs of class 0 never appear as confusions.
		for(int c=1; c<outputs.length; c++){
			int output = outputs[c];
			if(c != classID && output > 0){
				float confusionPercentage = (float)output / (float)N;
				t.add(new ClassConfusion(c, confusionPercentage));
			}
		}
		
		return t;
	}
}
