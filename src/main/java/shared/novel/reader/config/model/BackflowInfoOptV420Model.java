package shared.novel.reader.config.model;

/** The value of the "backflow_info_opt_v420" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BackflowInfoOptV420Model {
}
