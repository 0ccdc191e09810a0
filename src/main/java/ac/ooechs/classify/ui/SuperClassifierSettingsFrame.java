/*
 * Swing window that gathers a training and a testing CSV file, a list of reachable GP servers and
 * a per-run time limit, then starts a SuperClassifier2 and opens a results frame for it. The
 * constructor builds three titled panels whose builder methods assign the fields used later.
 * acceptFile reads a dropped file's statistics and, for the training area, sets the class count
 * that updateTime multiplies by the runtime. The clients vector is shared: the Add button fills
 * it, the table model reads it live, and Start passes it to the classifier.
 */
package ac.ooechs.classify.ui;

import ac.essex.gp.cluster.GPClient;
import ac.ooechs.classify.SuperClassifier2;
import ac.ooechs.classify.data.Data;
import ac.ooechs.classify.data.DataStatistics;
import ac.ooechs.classify.io.CSVDataReader;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * The settings UI for running the super classifier
 */
public class SuperClassifierSettingsFrame extends JFrame implements ActionListener {
	/**
	 * Frame size in pixels, passed to setSize; these hide the WIDTH and HEIGHT flags that JFrame
	 * inherits from ImageObserver.
	 */
	public static final int WIDTH = 450, HEIGHT = 500;
	
	protected FileDropArea trainingFile, testingFile;
	protected JButton start, addServer;
	protected JTextField serverIP, gpRuntime;
	protected JTable t;
	protected JLabel estimatedTime, classCount;
	
	/**
	 * Only servers that answered isWorking when added are stored here; the initial capacity of 10
	 * is not a limit, since Vector grows.
	 */
	protected Vector<GPClient> clients = new Vector<GPClient>(10);
	
	public SuperClassifierSettingsFrame() {
		try {
			// Set before any component is created so every widget uses the native look; on failure
			// the default look is kept and startup continues.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			System.out.println("Unable to load native look and feel");
		}
				
		
		Container content = getContentPane();
		
		// Top 'panel'
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(3,1));
		
		// These calls must run before the frame is used, because they create the fields read by
		// actionPerformed, updateTime and acceptFile.
		panel.add(namePanel(getDataPanel(),"Data"));
		panel.add(namePanel(getServerPanel(),"Servers"));
		panel.add(namePanel(getTimePanel(),"Time"));
		
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		start = new JButton("Start");
		start.addActionListener(this);
		
		buttons.add(start);		
		
		content.add(panel,BorderLayout.CENTER);
		content.add(buttons,BorderLayout.SOUTH);
		
		// Closing the window ends the whole JVM, including any classification started from it.
		addWindowListener(new WindowAdapter() {
			public void windowClosing( WindowEvent e ) {		
				System.exit(0);
			}
		});
		try{
			// If the icon resource is missing, the exception is swallowed and the platform's
			// default icon stays.
			setIconImage(new ImageIcon(getClass().getResource("/vase-icon.gif")).getImage());
		} catch(Exception e) {}
		setTitle("GP Super Classifier");
		setSize(WIDTH,HEIGHT);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	public JPanel getDataPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1,2));
		
		trainingFile = new FileDropArea(this,"Training Data");
		testingFile = new FileDropArea(this,"Testing Data");
		
		panel.add(trainingFile);
		panel.add(testingFile);
		
		return panel;
	}
	
	public JPanel getServerPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		
		// The model reads the clients vector directly, so a new server only shows after
		// fireTableDataChanged is called.
		t = new JTable(new ServerTableModel());
		JScrollPane scrollPane = new JScrollPane(t);
		t.setFillsViewportHeight(true);
		
		panel.add(scrollPane,BorderLayout.CENTER);
		
		addServer = new JButton("Add");
		addServer.addActionListener(this);
		serverIP = new JTextField("127.0.0.1");
		
		// Keeps the field's natural height but widens it to 200 pixels.
		Dimension size = serverIP.getPreferredSize();
		size.width = 200;
		serverIP.setPreferredSize(size);
		
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(serverIP);
		buttons.add(addServer);	
		
		panel.add(buttons,BorderLayout.SOUTH);
		return panel;
	}
	
	public JPanel getTimePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(3,2));
		
		panel.add(new JLabel("Runs per class"));
		classCount = new JLabel("0");
		panel.add(classCount);
		
		panel.add(new JLabel("GP Runtime (minutes)"));
		gpRuntime = new JTextField("15");
		// The estimate is recomputed on every key release, so partial input such as an empty field
		// shows "?".
		gpRuntime.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				updateTime();
			}
		});
		panel.add(gpRuntime);
		
		panel.add(new JLabel("Estimated time"));
		estimatedTime = new JLabel();
		panel.add(estimatedTime);
		
		return panel;
	}
	
	/**
	 * Multiplies the runtime by the class count and splits the total into hours and minutes, e.g.
	 * 15 minutes and 5 classes give 75, shown as 1 hour, 15 minutes; a count of 0 or an unparsable
	 * runtime shows "?".
	 */
	public void updateTime() {
		int count = Integer.parseInt(classCount.getText());
		if (count == 0)
			estimatedTime.setText("?");
		else {
			try {
				int minutes = Integer.parseInt(gpRuntime.getText());
				minutes = minutes * count;
				int hours = 0;
				while (minutes >= 60) {
					minutes -= 60;
					hours++;
				}
				estimatedTime.setText(hours + " hours, " + minutes + " minutes");
			} catch (NumberFormatException e) {
				estimatedTime.setText("?");
			}
		}
	}
	
	public JPanel namePanel(JPanel panel, String name) {
		panel.setBorder(BorderFactory.createTitledBorder(name));
		return panel;
	}
	
	/**
	 * Returns the file's statistics summary, or null after showing a dialog if reading fails; only
	 * the training area, matched by reference, updates the class count and estimate.
	 */
	public String acceptFile(File file, FileDropArea area) {
		CSVDataReader reader = new CSVDataReader(file);
		
		try {
			Vector<Data> data = reader.getData();
			DataStatistics stats = new DataStatistics(data);

			if (area == trainingFile) {
				classCount.setText(String.valueOf(stats.getClassCount()));				
				updateTime();
			}
			
			return stats.getSummary();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this,"Cannot read file: " + e.getMessage());
			return null;
		}
		
	}
	
	/**
	 * Read-only view of the clients vector: column 0 shows the hostname, column 1 isWorking() and
	 * column 2 isRunning(), queried on each repaint.
	 */
	class ServerTableModel extends DefaultTableModel {
		String columnNames[] = { "Server","Alive","Working"};
		
		public ServerTableModel () {
		}
		
		public String getColumnName(int col) {
			return columnNames[col].toString();
		}

		public int getRowCount() {
			return clients.size();
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public Object getValueAt(int row, int col) {
			GPClient client = clients.elementAt(row);
			switch (col) {
				case 0 : return client.getHostname();
				case 1 : return client.isWorking();
				case 2 : return client.isRunning();
			}
			return null;
		}


		public boolean isCellEditable(int row, int col) { 
			return false;
		}
		
		/**
		 * Left empty so that any edit attempt, already blocked by isCellEditable, changes nothing.
		 */
		public void setValueAt(Object value, int row, int col) {

		}
	}


	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == addServer) {
			GPClient client = new GPClient(serverIP.getText().trim());
			// Duplicate detection relies on GPClient's equals, and a new client is stored only if
			// isWorking succeeds.
			if (!clients.contains(client)) {
				if (client.isWorking()) {
					clients.add(client);
					((DefaultTableModel)t.getModel()).fireTableDataChanged();
				} else {
					JOptionPane.showMessageDialog(this,"Cannot connect to an SXGP server at: " + serverIP.getText());
				}
			} else {
				JOptionPane.showMessageDialog(this,"A GP Server with that hostname has already been added");
			}
		}
		// Checks run in order and the first failure shows its message and stops the start.
		if (e.getSource() == start) {
			if (clients.size() == 0) {
				error("Cannot start: No GP Servers set up");
				return;
			}
			
			if (trainingFile.getFile() == null) {
				error("Cannot start: Training data not selected");
				return;
			}

			if (testingFile.getFile() == null) {
				error("Cannot start: Testing data not selected");
				return;
			}

			try {
				// The runtime is parsed again here; a non-number shows an error and nothing is
				// built.
				int minutes = Integer.parseInt(gpRuntime.getText());
				CSVDataReader training = new CSVDataReader(trainingFile.getFile());
				CSVDataReader testing = new CSVDataReader(testingFile.getFile());
				SuperClassifier2 classifier = new SuperClassifier2(minutes, clients);
				classifier.setData(training, testing);
				new SuperClassifierResultsFrame(this,classifier);
			} catch (NumberFormatException err) {
				error("Cannot parse minutes. Please type in a number");
			}
		}
	}

	/**
	 * Shows a modal message dialog centred on this frame.
	 */
	public void error(String error) {
		JOptionPane.showMessageDialog(this,error);
	}
	
	public static void main(String[] args) {
		// The constructor makes the frame visible, so constructing it is enough to start the
		// application.
		new SuperClassifierSettingsFrame();
	}
}
