package ac.essex.gp.cluster;

import ac.essex.gp.individuals.Individual;
import ac.essex.gp.interfaces.GPListener;
import ac.essex.gp.problems.Problem;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the GP server's client: sends a problem to a GPServer stand-in and gets back the
 * best individual, with the progress of the run on the way.
 */
public class GPClient
{
	/** the port when the hostname names none */
	public static final int DEFAULT_PORT = 7700;
	
	/** how long a connection may take to open, in milliseconds */
	protected static final int TIMEOUT = 2000;
	
	/** the hostname as typed: host or host:port */
	protected String hostname;
	
	/** true while a run is under way */
	protected volatile boolean running;
	
	/**
	 * Constructor
	 */
	public GPClient(String hostname){
		this.hostname = hostname;
	}
	
	public String getHostname(){
		return hostname;
	}
	
	protected InetSocketAddress getAddress(){
		int colon = hostname.lastIndexOf(':');
		if(colon < 0) return new InetSocketAddress(hostname, DEFAULT_PORT);
		return new InetSocketAddress(hostname.substring(0, colon), Integer.parseInt(hostname.substring(colon + 1)));
	}
	
	protected Socket connect() throws IOException {
		Socket socket = new Socket();
		socket.connect(getAddress(), TIMEOUT);
		return socket;
	}
	
	/**
	 * Returns true when a server answers
	 */
	public boolean isWorking(){
		try (Socket socket = connect()) {
			socket.setSoTimeout(TIMEOUT);
			socket.shutdownOutput();
			return socket.getInputStream().read() != -1;
		} catch (IOException e) {
			return false;
		}
	}
	
	public boolean isRunning(){
		return running;
	}
	
	/**
	 * Runs the problem on the server and returns its best individual
	 */
	public Individual run(Problem problem, GPListener listener) throws IOException {
		running = true;
		try (Socket socket = connect()) {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(problem);
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			while(true){
				Object message = in.readObject();
				if(message instanceof Individual) return (Individual) message;
				if(message instanceof String) throw new IOException((String) message);
				double[] progress = (double[]) message;
				listener.onGenerationEnd((int) progress[0], progress[1], (int) progress[2]);
			}
		} catch (EOFException e) {
			throw new IOException("The GP server at " + hostname + " closed the connection", e);
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			running = false;
		}
	}
	
	public boolean equals(Object o){
		return o instanceof GPClient && ((GPClient) o).hostname.equals(hostname);
	}
	
	public int hashCode(){
		return hostname.hashCode();
	}
}
