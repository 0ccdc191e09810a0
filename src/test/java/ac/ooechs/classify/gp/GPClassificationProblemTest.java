/*
 * Checks that a one-class GP problem for class 1 evolves a working classifier and that its
 * evaluation scores useless trees as badly as possible. Both tests read CSV resources from the
 * test classpath and build the problem with class 1, a 60-second runtime and seed 1.
 */
package ac.ooechs.classify.gp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ac.essex.gp.Evolve;
import ac.essex.gp.individuals.Individual;
import ac.essex.gp.nodes.Add;
import ac.essex.gp.nodes.Sub;
import ac.essex.gp.nodes.ercs.TinyDoubleERC;
import ac.essex.gp.problems.DataStack;
import ac.essex.gp.tree.Node;
import ac.ooechs.classify.classifier.GPClassifier;
import ac.ooechs.classify.data.Data;
import ac.ooechs.classify.io.CSVDataReader;

import java.io.File;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class GPClassificationProblemTest
{
	static Vector<Data> read(String name) throws Exception {
		return new CSVDataReader(new File(GPClassificationProblemTest.class.getResource(name).toURI())).getData();
	}
	
	@Test
	void evolvesAClassifierForOneClass() throws Exception {
		Vector<Data> training = read("/training.csv"), testing = read("/testing.csv");
		
		// A null listener is allowed, since Evolve only reports generations when one is set. The
		// run ends after the generation limit, when time is up, or once an individual scores 0.
		Individual best = new Evolve(new GPClassificationProblem(1, 60, 1, training, testing), null).run();
		
		GPClassifier classifier = new GPClassifier(best);
		for(Data d : testing){
			// Points of class 1 must map to 1 and all others to 0. The message names a failing
			// point by its first value.
			assertEquals(d.classID == 1? 1 : 0, classifier.classify(d), "point " + d.values[0]);
		}
	}
	
	@Test
	void givesWorstFitnessToProgramsThatIgnoreTheDataOrMissAWholeClass() throws Exception {
		Vector<Data> training = read("/training.csv");
		GPClassificationProblem problem = new GPClassificationProblem(1, 60, 1, training, training);
		// This individual has no tree and only holds the worst fitness that both trees must equal.
		Individual worst = new Individual(null);
		worst.setWorstFitness();
		
		// A sum of two constants, so the output never depends on the point.
		Node constant = new Add();
		constant.child[0] = new TinyDoubleERC();
		constant.child[1] = new TinyDoubleERC();
		// reads the data but gives one output, so every point of class 1 is missed
		Node difference = new Sub();
		difference.child[0] = new DataValueTerminal(0);
		difference.child[1] = new DataValueTerminal(0);
		
		for(Node tree : new Node[]{constant, difference}){
			Individual ind = new Individual(tree);
			// The tree is scored with a fresh DataStack and no engine.
			problem.evaluate(ind, new DataStack(), null);
			assertEquals(worst.getKozaFitness(), ind.getKozaFitness());
		}
	}
}
