/*
 * Runs the settings frame end to end against a GP server started inside this JVM. The test fills
 * in the runtime and files, adds the server and starts learning. It then polls the results frame
 * until it reports that it has finished, all within 120 seconds.
 */
package ac.ooechs.classify.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ac.essex.gp.cluster.GPClient;
import ac.essex.gp.cluster.GPServer;

import java.awt.Frame;
import java.io.File;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class SuperClassifierSettingsFrameTest
{
	@Test
	@Timeout(120)
	void startLearnsEveryClassOnTheServers() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once yields a free port for the server.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Thread server = new Thread(() -> {
			try {
				GPServer.main(new String[]{String.valueOf(port)});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// A daemon thread keeps the server's endless accept loop from holding the JVM open. The
		// server binds on its own thread, so isWorking is polled until it answers.
		server.setDaemon(true);
		server.start();
		while(!new GPClient("127.0.0.1:" + port).isWorking()) Thread.sleep(50);
		
		SuperClassifierSettingsFrame frame = new SuperClassifierSettingsFrame();
		frame.gpRuntime.setText("1");
		frame.trainingFile.setFile(path("/training.csv"));
		frame.testingFile.setFile(path("/testing.csv"));
		// The test files hold three classes, and with a 1-minute runtime the estimate reads 3
		// minutes.
		assertEquals("3", frame.classCount.getText());
		assertEquals("0 hours, 3 minutes", frame.estimatedTime.getText());
		frame.serverIP.setText("127.0.0.1:" + port);
		frame.addServer.doClick();
		assertEquals(1, frame.t.getRowCount());
		
		// Starting opens a results frame, which is found among all the open frames.
		frame.start.doClick();
		SuperClassifierResultsFrame results = null;
		for(Frame f : Frame.getFrames()){
			if(f instanceof SuperClassifierResultsFrame) results = (SuperClassifierResultsFrame) f;
		}
		while(!results.status.getText().startsWith("Finished at")) Thread.sleep(100);
		
		String text = results.gpResults.getText();
		// Class 0 must get no GP run of its own, as SuperClassifier2 skips it as the default
		// class.
		assertTrue(text.contains("Class: 1\n") && text.contains("Class: 2\n") && !text.contains("Class: 0"), text);
		assertTrue(results.classifierResults.getText().matches("[0-9.]+% / [0-9.]+%"));
	}
	
	/**
	 * Turns a test resource into a file system path for the file fields.
	 */
	static String path(String name) throws Exception {
		return new File(SuperClassifierSettingsFrameTest.class.getResource(name).toURI()).getPath();
	}
}
