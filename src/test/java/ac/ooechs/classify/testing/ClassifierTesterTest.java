/*
 * Checks ClassifierTester's results for one class using a classifier that returns the first value
 * cast to int, so each point's output is set directly by its data.
 */
package ac.ooechs.classify.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ac.ooechs.classify.classifier.Classifier;
import ac.ooechs.classify.data.Data;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class ClassifierTesterTest
{
	@Test
	void countsCorrectOutputsAndConfusionsOfOneClass(){
		// the classifier answers the first value
		Classifier classifier = new Classifier(){
			public int classify(double[] values){
				return (int) values[0];
			}
		};
		Vector<Data> data = new Vector<Data>();
		// Six class-2 points give outputs 2, 2, 1, 3, 3 and -1. Two are right, so 2 of 6 gives
		// 33.33 percent, and the class-1 point added after them must not count in N.
		for(int output : new int[]{2, 2, 1, 3, 3, -1}){
			data.add(new Data(new double[]{output}, 2));
		}
		data.add(new Data(new double[]{1}, 1));
		
		ClassifierTestResults results = ClassifierTester.test(classifier, data, 2);
		
		assertEquals(100f / 3, results.getPercentageCorrect(), 0.001);
		String text = results.toString();
		// N: 6 shows that the class-1 point was left out.
		assertTrue(text.startsWith("Class: 2, N: 6,"), text);
		// most confused first; the negative output counts as class 0, which is no confusion
		assertTrue(text.indexOf("Confused with: 3") < text.indexOf("Confused with: 1"), text);
		assertFalse(text.contains("Confused with: 0"), text);
	}
}
