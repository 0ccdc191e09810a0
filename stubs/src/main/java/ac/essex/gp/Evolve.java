package ac.essex.gp;

import ac.essex.gp.individuals.Individual;
import ac.essex.gp.interfaces.GPListener;
import ac.essex.gp.params.GPParams;
import ac.essex.gp.problems.DataStack;
import ac.essex.gp.problems.Problem;
import ac.essex.gp.tree.Node;

import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import java.util.Vector;

/**
 * Stand-in for the GP library: evolves programs for a problem with tree-based GP, using
 * tournament selection, subtree crossover and subtree mutation, and elitism.
 */
public class Evolve
{
	/** the deepest a tree may grow */
	public static final int MAX_DEPTH = 12;
	
	/** the problem */
	protected Problem problem;
	
	/** told after each generation; may be null */
	protected GPListener listener;
	
	/** every random choice of the run */
	protected Random random = new Random();
	
	/** the nodes with no children, and all the nodes */
	protected Vector<Node> terminals, nodes;
	
	/** when the run must end, in milliseconds */
	protected long endTime;
	
	/** set once an individual scores 0 or the time is up */
	protected boolean stop;
	
	/**
	 * Constructor
	 */
	public Evolve(Problem problem, GPListener listener){
		this.problem = problem;
		this.listener = listener;
	}
	
	public void setSeed(int seed){
		random.setSeed(seed);
	}
	
	/**
	 * Runs the GP and returns the best individual found
	 */
	public Individual run(){
		GPParams params = new GPParams();
		problem.initialise(this, params);
		problem.customiseParameters(params);
		nodes = params.nodes;
		terminals = new Vector<Node>();
		for(Node node : nodes){
			if(node.child.length == 0) terminals.add(node);
		}
		endTime = System.currentTimeMillis() + params.maxTime * 1000L;
		
		Vector<Individual> population = new Vector<Individual>();
		for(int generation = 0; ; generation++){
			Vector<Individual> next = new Vector<Individual>(population.subList(0, Math.min(params.eliteCount, population.size())));
			while(next.size() < params.populationSize && !stop){
				// the first generation has random trees of depths 2 to 6
				Node tree = generation == 0? create(2 + next.size() % 5) : breed(population, params);
				next.add(evaluate(new Individual(tree)));
			}
			population = next;
			Collections.sort(population, Comparator.comparingDouble(Individual::getKozaFitness));
			Individual best = population.firstElement();
			if(listener != null) listener.onGenerationEnd(generation, best.getKozaFitness(), population.size());
			if(stop || generation >= params.generations) return best;
		}
	}
	
	protected Individual evaluate(Individual ind){
		problem.evaluate(ind, new DataStack(), this);
		if(ind.getKozaFitness() == 0 || System.currentTimeMillis() >= endTime) stop = true;
		return ind;
	}
	
	/**
	 * Returns a random tree no deeper than the depth
	 */
	protected Node create(int depth){
		Vector<Node> choices = depth <= 1? terminals : nodes;
		Node node = choices.elementAt(random.nextInt(choices.size())).newInstance(random);
		for(int i=0; i<node.child.length; i++){
			node.child[i] = create(depth - 1);
		}
		return node;
	}
	
	/**
	 * Returns a child of a tournament winner: crossover with a second winner, or a mutation
	 */
	protected Node breed(Vector<Individual> population, GPParams params){
		Node subtree = random.nextBoolean()? pick(select(population, params).tree).copy() : create(4);
		Node tree = select(population, params).tree.copy();
		Node replaced = pick(tree);
		if(replaced == tree){
			tree = subtree;
		} else {
			for(Node node : tree.getNodes(new Vector<Node>())){
				for(int i=0; i<node.child.length; i++){
					if(node.child[i] == replaced) node.child[i] = subtree;
				}
			}
		}
		return tree.getDepth() <= MAX_DEPTH? tree : breed(population, params);
	}
	
	/**
	 * Returns the best of a few random individuals of the population, which is sorted best first
	 */
	protected Individual select(Vector<Individual> population, GPParams params){
		int best = random.nextInt(population.size());
		for(int i=1; i<params.tournamentSize; i++){
			best = Math.min(best, random.nextInt(population.size()));
		}
		return population.elementAt(best);
	}
	
	/**
	 * Returns a random node of the tree
	 */
	protected Node pick(Node tree){
		Vector<Node> all = tree.getNodes(new Vector<Node>());
		return all.elementAt(random.nextInt(all.size()));
	}
}
