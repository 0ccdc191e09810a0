package ac.essex.gp.cluster;

import ac.essex.gp.Evolve;
import ac.essex.gp.problems.Problem;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the GP server: a program that listens on loopback, runs each problem that a
 * GPClient sends, one at a time, and sends back the progress and the best individual. A
 * connection that sends nothing is a check: it is answered and closed at once.
 * Usage: GPServer [port]
 */
public class GPServer
{
	public static void main(String[] args) throws IOException {
		int port = args.length > 0? Integer.parseInt(args[0]) : GPClient.DEFAULT_PORT;
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("GP server listening on port " + server.getLocalPort());
		while(true){
			Socket socket = server.accept();
			Thread thread = new Thread(() -> serve(socket));
			thread.setDaemon(true);
			thread.start();
		}
	}
	
	protected static void serve(Socket socket){
		try (Socket s = socket) {
			// the stream header is the answer to a check
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			Problem problem = (Problem) new ObjectInputStream(s.getInputStream()).readObject();
			Object result;
			// one problem at a time: the data terminals read a static field
			synchronized (GPServer.class) {
				System.out.println("Running " + problem.getName());
				try {
					result = new Evolve(problem, (generation, bestFitness, popSize) -> send(out, new double[]{generation, bestFitness, popSize})).run();
				} catch (RuntimeException e) {
					result = "GP run failed: " + e;
				}
			}
			System.out.println(problem.getName() + " done");
			send(out, result);
		} catch (EOFException e) {
			// a check
		} catch (IOException | ClassNotFoundException | UncheckedIOException e) {
			System.out.println("Connection failed: " + e);
		}
	}
	
	protected static void send(ObjectOutputStream out, Object message){
		try {
			out.writeObject(message);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
