import com.melreto.iplistener.framework.MessageHandler;
import com.melreto.iplistener.framework.MessageHandlerFactory;
import com.melreto.iplistener.socket.IPListenerDefaultTableCreatorImpl;
import com.melreto.iplistener.socket.MultiPortServerConfiguration;
import com.melreto.iplistener.socket.MultiPortSocketConnectionServerImpl;
import com.melreto.iplistener.socket.SocketListenerFactoryImpl;

import java.util.Properties;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Example of the iplistener library: creates the mail table db_gps.t_listenermail in the MariaDB
 * of src/main/resources/jdbc.properties, then listens on the ports given on the command line
 * (e.g. 5000 5001) and prints each line that a client sends, with the port it came in on.
 */
public class ListenerExample {
	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		settings.load(ListenerExample.class.getResourceAsStream("/jdbc.properties"));
		DriverManagerDataSource ds = new DriverManagerDataSource(settings.getProperty("jdbc.url") + "db_gps"
				+ settings.getProperty("jdbc.options"), settings.getProperty("jdbc.username"),
				settings.getProperty("jdbc.password"));
		new IPListenerDefaultTableCreatorImpl().createTable(new JdbcTemplate(ds), "t_listenermail");

		final MessageHandler printer = new MessageHandler() {
			public void handleMessage(String message, int port) {
				System.out.println(port + ": " + message);
			}
		};
		new MultiPortSocketConnectionServerImpl(new MultiPortServerConfiguration(String.join(",", args), 1000),
				new SocketListenerFactoryImpl(new MessageHandlerFactory() {
					public MessageHandler getMessageHandler() {
						return printer;
					}
				})).startServer();
	}
}
